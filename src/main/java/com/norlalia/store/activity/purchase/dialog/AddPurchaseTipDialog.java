/*
 * Two-button tip dialog whose constructor sets its layout before injecting views, an order
 * ButterKnife.inject needs so that the required views can be found. The go-purchase button runs
 * the optional callback and then dismisses the dialog; the continue button only dismisses it.
 */
package com.norlalia.store.activity.purchase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norlalia.store.R;

public class AddPurchaseTipDialog extends Dialog {

    @InjectView(R.id.title)
    public TextView title;
    @InjectView(R.id.tv_content)
    public TextView tvContent;
    @InjectView(R.id.tv_go_purchase)
    TextView tvGoPurchase;


    @InjectView(R.id.tv_continue)
    TextView tvContinue;

    /**
     * May be null; onClicks checks for null before calling it, so passing null only skips the
     * callback.
     */
    CallBack callBack;

    public AddPurchaseTipDialog(Context context,CallBack callBack) {
        super(context, R.style.City_Dialog);
        setContentView(R.layout.dialog_add_to_purchase_tip);
        ButterKnife.inject(this);
        this.callBack=callBack;
    }

    @OnClick({R.id.tv_go_purchase, R.id.tv_continue})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_go_purchase:
                if(callBack!=null){
                    callBack.callBack();
                }
                dismiss();
                break;
            case R.id.tv_continue:
                dismiss();
                break;
        }
    }
    public interface CallBack{
        void callBack();
    }
}
