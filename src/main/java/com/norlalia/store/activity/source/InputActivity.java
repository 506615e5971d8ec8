/*
 * A single-field text editor screen. It shows the "title" and "value" extras, lets the user edit
 * the text, and on Sure returns the non-empty text as "value" with RESULT_OK. Back leaves without
 * setting a result.
 */
package com.norlalia.store.activity.source;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;

public class InputActivity extends BasicActivity {

    @InjectView(R.id.title) TextView title;
    @InjectView(R.id.tv_right) TextView tvRight;
    @InjectView(R.id.eidttext) EditText eidttext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_layout);
        ButterKnife.inject(this);

        bindView();
    }

    private void bindView() {
        String titleStr = getIntent().getStringExtra("title");
        String valueStr = getIntent().getStringExtra("value");
        title.setText(titleStr);
        tvRight.setText("Sure");
        eidttext.setText(valueStr);

    }

    /**
     * Finishes directly with no result set, so the caller receives Android's default
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.back, R.id.tv_right})
    public void OnClcik(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                onDefineLisenter();
                break;
        }
    }

    public void onDefineLisenter() {
        String des = eidttext.getText().toString();
        // Empty text only shows a toast; the screen stays open and no result is set.
        if (TextUtils.isEmpty(des)) {
            showToast("内容不能为空");
        } else {
            Intent intent = new Intent();
            // The reply uses the same "value" key as the incoming extra, so the caller reads it
            // back the way it passed it in.
            intent.putExtra("value", des);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

}
