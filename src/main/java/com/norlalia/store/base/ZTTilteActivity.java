/*
 * Places every subclass screen under a shared title bar: the setContentView override inflates the
 * title layout, appends the subclass layout to it, binds the back, title and right views, then
 * runs the subclass hooks initData and initLisenter in that order.
 */
package com.norlalia.store.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;

public abstract class ZTTilteActivity extends BasicActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_zt_title, null);
        // With a null parent, layout_ attributes on the child layout's root are ignored.
        ll.addView(LayoutInflater.from(this).inflate(layoutResID, null));
        super.setContentView(ll);
        // Injection must follow super.setContentView, or the annotated views are not found.
        ButterKnife.inject(this);
        // Both hooks run inside setContentView, after the views are bound.
        initData();
        initLisenter();
    }

    protected abstract void initLisenter();

    protected abstract void initData();

}
