/*
 * Binds the one text view of a ShipAdapter row to its holder; the lookup fails if tv_ship_des is
 * absent from the row layout, and reset clears it.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ShipAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.order.adapter.ShipAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ship_des, "field 'tvShipDes'");
    target.tvShipDes = finder.castView(view, R.id.tv_ship_des, "field 'tvShipDes'");
  }

  @Override public void reset(T target) {
    target.tvShipDes = null;
  }
}
