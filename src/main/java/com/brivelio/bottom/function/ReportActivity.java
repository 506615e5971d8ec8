/*
 * Sends a report about one user. The target uid comes from the launching intent. A tap on the
 * title's complete button posts the typed text and that uid to the report endpoint. Empty text is
 * refused with a toast and nothing is sent; the screen closes only in the success handler.
 */
package com.brivelio.bottom.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.mall.R;
import com.norlalia.store.api.ApiContants;

import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BasicActivity {

    @InjectView(R.id.et_report_content)
    public EditText etReportContent;

    private long uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Must follow setContentView so the text box exists when it is looked up.
        ButterKnife.inject(this);

        initData();
        findViewById(R.id.title_complete).setOnClickListener(v -> commitData());
    }

    private void initData(){
        // The launching intent must carry extras with a long "uid"; it is sent as destUid.
        uid = getIntent().getExtras().getLong("uid");

        Log.i("", "uif="+uid);
    }

    private void commitData(){
        String reportContent = etReportContent.getText().toString();
        if(TextUtils.isEmpty(reportContent)){
            Toast.makeText(ReportActivity.this,"举报内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("destUid", String.valueOf(uid));
        params.put("content", reportContent);
        // Only the response handler shows the success toast and finishes, so the screen stays open
        // until the server answers.
        addRequest(params, ApiContants.REPORT_USER, response -> {
            Toast.makeText(ReportActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

}
