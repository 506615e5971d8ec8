/*
 * Shows a modal text-entry dialog with a title, an input box and cancel and confirm buttons, and
 * hands the typed text to a caller-supplied CallBack. The constructor inflates the layout and
 * wires both buttons to onClick, so the dialog is ready to show once built. Confirm rejects blank
 * input with a toast and keeps the dialog open; otherwise it passes the text on and dismisses.
 * Touching outside does not close it.
 */
package com.norlalia.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norlalia.store.R;

/**
 * 输入框对话框
 *
 */
public class InputDialog extends Dialog implements
        android.view.View.OnClickListener {

    private TextView tvTitle;
    public EditText etInputMsg;
    private TextView tvCancel;
    private TextView tvConfirm;

    private CallBack callBack;
    private Context context;

    public InputDialog(String title, Context context, CallBack callBack) {
        super(context, R.style.Dialog);
        this.callBack = callBack;
        this.context = context;

        setContentView(R.layout.dialog_input_dialog);
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        etInputMsg = (EditText) findViewById(R.id.et_input);
        // Concatenating with "" turns a null title into the text "null" instead of failing.
        tvTitle.setText(title + "");
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_confirm:
            // The text is trimmed only for the emptiness check; the callback receives the
            // untrimmed string, so "  ab " is passed on as "  ab ".
            String msg = etInputMsg.getText() + "";
            if (msg == null || msg.trim().length() == 0) {
                Toast.makeText(context, "Input information can not be empty", Toast.LENGTH_LONG).show();
                return;
            }
            // With no callback the confirmed text is dropped, but the dialog still closes.
            if (callBack != null) {
                callBack.callBack(msg);
            }
            dismiss();
            break;
        case R.id.tv_cancel:
            dismiss();
            break;
        }
    }

    public interface CallBack {
        void callBack(String msg);
    }
}
