/*
 * Dialog that asks for the current password and the new one twice, checks them and posts a
 * change-password request through the hosting activity, closing itself on success. It relies on
 * its context being a BasicActivity, whose loading dialog and request method it borrows.
 * initDialog looks up the three fields and setListener wires the confirm and cancel buttons to
 * onClick.
 */
package com.norlalia.store.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Map;

public class SetPwdDialog extends CommonDialog implements android.view.View.OnClickListener {

    private EditText etOPwd;
    private EditText etNPwd;
    private EditText etSNPwd;
    private String gender = "";
    private BasicActivity activity;

    public SetPwdDialog(Context context) {
        super(context, R.layout.dialog_setpwd);
        // The cast throws ClassCastException if the dialog is built with a context that is not a
        // BasicActivity.
        activity = (BasicActivity) context;
    }

    private void setPwd() {
        // Inputs are trimmed, so surrounding spaces are ignored both in the emptiness checks and
        // in the match check.
        String oldPwd = etOPwd.getText().toString().trim();
        String newPwd = etNPwd.getText().toString().trim();
        String sNewPwd = etSNPwd.getText().toString().trim();
        // Checks stop at the first failure, showing one toast per tap.
        if (TextUtils.isEmpty(oldPwd))
            showToast("old password cann't be null");
        else if (TextUtils.isEmpty(newPwd))
            showToast("new password cann't be null");
        else if (TextUtils.isEmpty(sNewPwd))
            showToast("repeat new password cann't be null");
        else if (!newPwd.equals(sNewPwd))
            showToast("Inconsistent password");
        else {
            activity.loading.show();
            String userId = "";
            Map<String, String> map = new HashMap<>();
            // doAction selects the operation on the shared account endpoint.
            map.put("doAction", "setPassword");
            map.put("userId", userId);
            map.put("oldPwd", oldPwd);
            map.put("newPwd", newPwd);
            activity.addRequest(map, "https://app.store.example/app/account.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Dismissed before the reply is examined, so the spinner closes whatever the
                    // outcome.
                    activity.loading.dismiss();
                    if (response != null) {
                        StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                        showToast(dto.desc);
                        // Only status 1 clears the three fields and closes the dialog; any other
                        // status keeps the typed values for another try.
                        if (dto.status == 1) {
                            etOPwd.setText("");
                            etNPwd.setText("");
                            etSNPwd.setText("");
                            etOPwd.setFocusable(true);
                            dismiss();
                        }
                    } else
                        showToast(activity.getResources().getString(R.string.data_error));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comfirm:
                setPwd();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void initDialog() {
        // Tapping outside closes the dialog, just as the cancel button does.
        setCanceledOnTouchOutside(true);
        etOPwd = (EditText) findViewById(R.id.et_o_password);
        etNPwd = (EditText) findViewById(R.id.et_n_password);
        etSNPwd = (EditText) findViewById(R.id.et_sn_password);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_comfirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }
}
