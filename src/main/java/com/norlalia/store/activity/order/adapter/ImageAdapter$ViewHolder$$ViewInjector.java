/*
 * Binds the single image view of an ImageAdapter row to its holder; the lookup fails when the
 * layout lacks iv_icon, and reset clears the field.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ImageAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.order.adapter.ImageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override public void reset(T target) {
    target.ivIcon = null;
  }
}
