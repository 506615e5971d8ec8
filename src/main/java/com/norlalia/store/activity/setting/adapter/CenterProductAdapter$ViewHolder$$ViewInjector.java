/*
 * Binds the six views of a CenterProductAdapter row holder and releases them again. inject looks
 * up each id in the given source view and casts the result into the holder field of the same name;
 * reset sets those fields back to null.
 */
package com.norlalia.store.activity.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class CenterProductAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.setting.adapter.CenterProductAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in its message, if the row layout lacks the
        // id, so all six of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = finder.findRequiredView(source, R.id.tv_matching, "field 'tvMatching'");
        target.tvMatching = finder.castView(view, R.id.tv_matching, "field 'tvMatching'");
        view = finder.findRequiredView(source, R.id.ll_matching, "field 'llMatching'");
        target.llMatching = finder.castView(view, R.id.ll_matching, "field 'llMatching'");
    }

    @Override
    public void reset(T target) {
        // Clears the fields only; the views themselves are left untouched.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.tvMatching = null;
        target.llMatching = null;
    }
}
