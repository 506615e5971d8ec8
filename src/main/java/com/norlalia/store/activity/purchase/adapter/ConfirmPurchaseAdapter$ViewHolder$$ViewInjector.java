/*
 * Binds the seven views of one ConfirmPurchaseAdapter row to the fields of its ViewHolder, and
 * clears them again. ButterKnife.inject in the holder's constructor leads to inject, which looks
 * up each view id in source, casts the view to its field's type and stores it on target. reset
 * sets the same fields back to null. The holder's fields are only usable after inject has run.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.NListView;
import com.norlalia.store.R;

public class ConfirmPurchaseAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.purchase.adapter.ConfirmPurchaseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id goes through findRequiredView, which fails if the row layout has no such id, and then
   * through castView, which fails if the view is not of the field's type. The quoted text names
   * the field in that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_supplier_type, "field 'tvSupplierType'");
    target.tvSupplierType = (TextView) finder.castView(view, R.id.tv_supplier_type, "field 'tvSupplierType'");
    view = (View) finder.findRequiredView(source, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
    target.tvSelerOrBuyerName = (TextView) finder.castView(view, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (NListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.tv_delivery_compo_name, "field 'tvDeliveryCompoName'");
    target.tvDeliveryCompoName = (TextView) finder.castView(view, R.id.tv_delivery_compo_name, "field 'tvDeliveryCompoName'");
    view = (View) finder.findRequiredView(source, R.id.tv_freight_price, "field 'tvFreightPrice'");
    target.tvFreightPrice = (TextView) finder.castView(view, R.id.tv_freight_price, "field 'tvFreightPrice'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = (View) finder.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery'");
    target.llDelivery = (LinearLayout) finder.castView(view, R.id.ll_delivery, "field 'llDelivery'");
  }

  /**
   * Nulls exactly the seven fields that inject sets, so the holder no longer points at the row's
   * views.
   */
  @Override public void reset(T target) {
    target.tvSupplierType = null;
    target.tvSelerOrBuyerName = null;
    target.listview = null;
    target.tvDeliveryCompoName = null;
    target.tvFreightPrice = null;
    target.ivArrow = null;
    target.llDelivery = null;
  }
}
