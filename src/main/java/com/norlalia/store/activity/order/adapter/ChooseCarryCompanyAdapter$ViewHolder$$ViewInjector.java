/*
 * Binds the five views of one delivery-method row to ChooseCarryCompanyAdapter.ViewHolder fields,
 * with the row view as source; reset clears them.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ChooseCarryCompanyAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.order.adapter.ChooseCarryCompanyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails with its quoted description when the row layout lacks that id, so
   * the layout must carry all five.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radiobutton, "field 'radiobutton'");
    target.radiobutton = finder.castView(view, R.id.radiobutton, "field 'radiobutton'");
    view = finder.findRequiredView(source, R.id.tv_delivery_compo_name, "field 'tvDeliveryCompoName'");
    target.tvDeliveryCompoName = finder.castView(view, R.id.tv_delivery_compo_name, "field 'tvDeliveryCompoName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_item_delivery, "field 'llItemDelivery'");
    target.llItemDelivery = finder.castView(view, R.id.ll_item_delivery, "field 'llItemDelivery'");
    view = finder.findRequiredView(source, R.id.ll_freight_tip, "field 'll_freight_tip'");
    target.ll_freight_tip = finder.castView(view, R.id.ll_freight_tip, "field 'll_freight_tip'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row views.
   */
  @Override public void reset(T target) {
    target.radiobutton = null;
    target.tvDeliveryCompoName = null;
    target.tvPrice = null;
    target.llItemDelivery = null;
    target.ll_freight_tip = null;
  }
}
