/*
 * Shows a bitmap passed in the "bitmap" extra under the title "群名片". The back button closes the
 * screen.
 */
package com.brivelio.group;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;

public class ShowQRCodeActivity extends BasicActivity {
    @InjectView(com.mall.R.id.title)
    TextView title;
    @InjectView(R.id.imageview)
    ImageView code;
    private Bitmap bitmap;

    @OnClick(com.mall.R.id.back)
    void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_about_kupai);
        // initActivity must run first, because initData displays the bitmap that it reads.
        initActivity();
        initData();
    }

    private void initActivity() {
        // If the extra is missing, the bitmap is null and the image view is left empty.
        bitmap = getIntent().getParcelableExtra("bitmap");
    }

    protected void initData() {
        title.setText("群名片");
        code.setImageBitmap(bitmap);
    }
}
