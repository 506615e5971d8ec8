/*
 * Shows a two-button confirmation dialog: cancel only closes it, while confirm passes the id held
 * in curOrderId to the callback and then closes. Callers must set curOrderId before showing the
 * dialog, because it starts at -1 and is passed on unchanged.
 */
package com.norlalia.store.activity.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norlalia.store.R;

public class CancelOrderDialog extends Dialog {

    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.confirm)
    TextView confirm;
    @InjectView(R.id.title)
    public  TextView title;
    @InjectView(R.id.tv_content)
    public  TextView tvContent;

    public int curOrderId = -1;
    CallBack callBack;

    public CancelOrderDialog(Context context, CallBack callBack) {
        super(context, R.style.City_Dialog);
        this.setContentView(R.layout.dialog_cancel_order);
        // Binding must follow setContentView, since injection finds the views in the inflated
        // layout; title and tvContent are public so callers can change their text.
        ButterKnife.inject(this);
        this.callBack = callBack;
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.confirm:
                // A null callback is allowed; confirm then just dismisses.
                if (callBack != null)
                    callBack.callBack(curOrderId);
                this.dismiss();
                break;
        }
    }

    public interface CallBack {
       void callBack(int orderId);
    }
}
