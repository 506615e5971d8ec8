/*
 * Binds the radio button, carrier name, price text and container of one delivery-method row to a
 * ChooseDeliveryMethodAdapter.ViewHolder, and nulls all four on reset. Each lookup runs against
 * the row view given as source, so every holder gets its own row's views. A row layout missing any
 * of the four ids fails at bind time with that field named.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ChooseDeliveryMethodAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.purchase.adapter.ChooseDeliveryMethodAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The adapter later stores the row's shipping method id in this radio button's tag.
    view = finder.findRequiredView(source, R.id.radiobutton, "field 'radiobutton'");
    target.radiobutton = finder.castView(view, R.id.radiobutton, "field 'radiobutton'");
    view = finder.findRequiredView(source, R.id.tv_delivery_compo_name, "field 'tvDeliveryCompoName'");
    target.tvDeliveryCompoName = finder.castView(view, R.id.tv_delivery_compo_name, "field 'tvDeliveryCompoName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_item_delivery, "field 'llItemDelivery'");
    target.llItemDelivery = finder.castView(view, R.id.ll_item_delivery, "field 'llItemDelivery'");
  }

  @Override public void reset(T target) {
    target.radiobutton = null;
    target.tvDeliveryCompoName = null;
    target.tvPrice = null;
    target.llItemDelivery = null;
  }
}
