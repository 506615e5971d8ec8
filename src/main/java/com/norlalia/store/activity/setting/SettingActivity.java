/*
 * Settings screen with four actions: closing, opening the about page, logging out and checking for
 * a newer app build. checkUpdate posts a request and, when the reply carries a higher version code
 * than the installed one, stores the parsed bean and file size and then shows the new-version
 * dialog. Confirming that dialog reads those two stored values to start the download. apkInfoBean
 * and fileSize are therefore shared between the response callback and the dialog callback, and
 * both are set before the dialog is shown.
 */
package com.norlalia.store.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.zenlelin.opp.im.tool.ChartManager;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.AboutActivity;
import com.norlalia.store.bean.APKInfoBean;
import com.norlalia.store.dialog.NewVersionTipDialog;
import com.norlalia.store.utils.AppUtils;
import com.norlalia.store.utils.LoadFileUtils;
import com.norlalia.store.utils.SDCardUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BasicActivity {
    @InjectView(R.id.title)
    TextView title;
    /**
     * Created once in initActivity and reused for every update check.
     */
    private NewVersionTipDialog newVersionTipDialog;
    /**
     * Last bean parsed by checkUpdate; the confirm callback takes the download URL and file name
     * from it.
     */
    private APKInfoBean apkInfoBean;
    /**
     * Second comma-separated part of the reply's version field, passed to the loader with the URL.
     */
    private String fileSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_se_layout);
        initActivity();
    }

    private void initActivity() {
        // Uses the injected title view, so binding must have happened before initActivity runs.
        title.setText(getResources().getString(R.string.set));
        newVersionTipDialog = new NewVersionTipDialog(this);
        newVersionTipDialog.setCallBack(new NewVersionTipDialog.CallBack() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the download starts, so it is gone while the
                // loader works.
                newVersionTipDialog.dismiss();
                LoadFileUtils.getInstance(SettingActivity.this).loadFile(apkInfoBean.getUpdateUrl(), SDCardUtils.savePath, apkInfoBean.getName(), fileSize);
            }

            @Override
            public void onCancel() {
                newVersionTipDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.back, R.id.about, R.id.logout, R.id.check_update})
    public void OnClick(View v) {
        // Ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.about:
                startActivity(null, AboutActivity.class);
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.check_update:
                checkUpdate();
                break;
        }
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        // The loading indicator is dismissed only in the success listener passed below.
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "getUpdate");
        // doAction=getUpdate selects the server operation; the reply is a JSON string mapped to
        // APKInfoBean.
        addRequest(params, "http://app.store.example/app/account.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                apkInfoBean = JsonUtil.fromJson(response, new TypeToken<APKInfoBean>() {
                });
                Log.i("当前apk版本号", "" + AppUtils.getVersionCode(SettingActivity.this));
                if (apkInfoBean != null) {
                    // The version field is read as "code,size". For example, "12,4096" gives code
                    // 12 and fileSize "4096"; with an installed code of 10 the dialog opens,
                    // otherwise the toast reports the app is current.
                    String vesions[] = apkInfoBean.getVesion().split(",");
                    if (Integer.parseInt(vesions[0]) > AppUtils.getVersionCode(SettingActivity.this)) {
                        fileSize = vesions[1];
                        newVersionTipDialog.setVersionInfo("Demo Store");
                        newVersionTipDialog.show();
                    } else {
                        Toast.makeText(SettingActivity.this, "Has been the latest version", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SettingActivity.this, "Has been the latest version", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void logout() {
        // Ends the chat session first, then drops the stored user keys and empties the user id on
        // the shared Http instance before closing the screen.
        ChartManager.getInstance().logout();
        preference.remove("username");
        preference.remove("AVATAR");
        preference.remove("userid");
        preference.remove("IDENTITY");
        Http.http.setUserId("");
        finish();
    }
}
