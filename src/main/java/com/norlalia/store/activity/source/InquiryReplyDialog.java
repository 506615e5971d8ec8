/*
 * A dialog that collects one line of reply text. Cancel dismisses it. Sure checks that the input
 * is not empty, then passes the text to the registered CallBack and dismisses. setCallBack must be
 * called before the user confirms non-empty text, because onClick calls callBack.onSure without a
 * null check.
 */
package com.norlalia.store.activity.source;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.library.utils.StringUtil;
import com.norlalia.store.R;

/**
 * 其它报价信息填写的dialog
 *
 */
public class InquiryReplyDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvSure;
    private EditText etInput;

    private String replyText;
    private Context context;

    public InquiryReplyDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_input);
        // Touches outside the dialog do not close it, so it closes only through Cancel or Sure.
        setCanceledOnTouchOutside(false);
        this.context = context;
        etInput = (EditText) findViewById(R.id.et_input);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    /**
     * An empty or null title leaves the layout's own title text in place.
     */
    public void setTitle(String title) {
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Empty input shows a toast and keeps the dialog open, so onSure never receives an
                // empty string.
                if (StringUtil.isEmpty(etInput.getText().toString())) {
                    Toast.makeText(context, context.getResources().getString(R.string.recived_inquries_activity_input_information_can_not_be_empty), Toast.LENGTH_SHORT).show();
                } else {
                    replyText = etInput.getText().toString();
                    Log.i("询价回复信息", "replyText" + replyText);
                    // The callback runs before dismiss, so the listener gets the text while the
                    // dialog is still showing.
                    callBack.onSure(replyText);
                    dismiss();
                }
                break;
        }
    }

    private CallBack callBack;

    public void setCallBack(CallBack cd) {
        this.callBack = cd;
    }

    /**
     * Implemented by the caller to receive the confirmed reply text.
     */
    public interface CallBack {
        /**
         * etInput数据回显
         *
         * @param add
         */
        public void onSure(String add);
    }
}
