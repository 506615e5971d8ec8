package com.zenlelin.opp.im.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlelin.opp.im.R;
import com.library.utils.CheckUtil;

/**
 * Prompt dialog: type 1 asks to confirm the content text, type 2 asks for a line of input, which
 * confirm hands to callBack.
 */
public class PromptDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvContent;
    private EditText etInput;
    private int dialogType;

    public PromptDialog(Context context) {
        super(context, R.layout.dialog_prompt);
    }

    @Override
    protected void initDialog() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        etInput = (EditText) findViewById(R.id.et_input);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * 1 shows the content text, 2 shows the input box instead.
     */
    public void setDialogType(int dialogType) {
        // tvContent and etInput are only set in initDialog, so this must not run before it.
        this.dialogType = dialogType;
        tvContent.setVisibility(dialogType == 2 ? View.GONE : View.VISIBLE);
        etInput.setVisibility(dialogType == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Confirm passes the input text for type 2 (empty input keeps the dialog open) and null for
     * type 1.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String input = etInput.getText().toString();
            // Only type 2 needs input; type 1, or a dialog whose type was never set (0), confirms
            // with null.
            if (dialogType == 2 && CheckUtil.isNull(input)) {
                showToast("请输入内容");
                return;
            }
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss();
            callBack.callBack(dialogType == 2 ? input : null);
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
            // Cancel always reports null, whatever was typed.
            callBack.cancel(null);
        }
    }
}
