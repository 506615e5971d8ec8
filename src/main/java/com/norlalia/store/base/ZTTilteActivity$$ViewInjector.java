/*
 * Binds three views from the target's layout, by id, into its ivBack, tvTitle and tvRight fields,
 * and reset clears those fields again.
 */
package com.norlalia.store.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ZTTilteActivity$$ViewInjector<T extends com.norlalia.store.base.ZTTilteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so every layout used with this target must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
