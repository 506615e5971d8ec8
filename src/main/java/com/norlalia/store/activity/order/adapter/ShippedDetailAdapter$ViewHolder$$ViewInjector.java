/*
 * Binds a ShippedDetailAdapter row's date and description views to its holder; each lookup fails
 * when its id is missing, and reset clears both fields.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ShippedDetailAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.order.adapter.ShippedDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
  }

  @Override public void reset(T target) {
    target.tvDate = null;
    target.tvDes = null;
  }
}
