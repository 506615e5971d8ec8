/*
 * Asks the user whether to download a newly found version, showing the version text with cancel
 * and confirm buttons. Taps on either button go through onClick to the CallBack set with
 * setCallBack, which must be set before the dialog is shown. Neither button dismisses the dialog
 * here; closing it is left to whoever handles the callback.
 */
package com.norlalia.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlalia.store.R;

public class NewVersionTipDialog extends Dialog implements View.OnClickListener {

    private Button btnCancel;
    private Button btnConfirm;
    private TextView tvVersionInfo;
    private CallBack callBack;

    public NewVersionTipDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_find_new_version);
        setCanceledOnTouchOutside(false);
        tvVersionInfo = (TextView) findViewById(R.id.tv_version_info);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    public void setVersionInfo(String versionInfo) {
        tvVersionInfo.setText(versionInfo);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; only the two buttons wired in the constructor reach this method.
        switch (view.getId()) {
        case R.id.btn_confirm:
            callBack.onConfirm();
            break;
        case R.id.btn_cancel:
            callBack.onCancel();
            break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCancel(); // 取消

        void onConfirm(); // 确定、下载
    }

}
