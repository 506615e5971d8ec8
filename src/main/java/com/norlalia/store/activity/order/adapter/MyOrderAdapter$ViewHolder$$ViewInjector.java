/*
 * Binds the nine row views of an order list item onto the holder's fields, and clears them again.
 * inject looks up each view id in the source through the finder, casts it to the field's declared
 * type and assigns it. reset sets every one of those fields back to null so the holder no longer
 * points at the row's views. Each descriptive string names the field for the message the finder
 * reports when a view is absent.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.NListView;
import com.norlalia.store.R;

public class MyOrderAdapter$ViewHolder$$ViewInjector<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws rather than returning null when an id is missing from the inflated
   * row. So after a successful call every field assigned here is non-null, and the adapter's
   * binding code never null-checks these views.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_nos, "field 'tvOrderNos'");
    target.tvOrderNos = finder.castView(view, R.id.tv_order_nos, "field 'tvOrderNos'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_supplier_type, "field 'tvSupplierType'");
    target.tvSupplierType = finder.castView(view, R.id.tv_supplier_type, "field 'tvSupplierType'");
    view = finder.findRequiredView(source, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
    target.tvSelerOrBuyerName = finder.castView(view, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_cancel_or_disputes, "field 'btnCancelOrDisputes'");
    target.btnCancelOrDisputes = finder.castView(view, R.id.btn_cancel_or_disputes, "field 'btnCancelOrDisputes'");
    view = finder.findRequiredView(source, R.id.btn_pay_retruned_confirm, "field 'btnPayRetrunedConfirm'");
    target.btnPayRetrunedConfirm = finder.castView(view, R.id.btn_pay_retruned_confirm, "field 'btnPayRetrunedConfirm'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
  }

  /**
   * Clears exactly the fields that inject assigns. A field added to one method needs the matching
   * line in the other.
   */
  @Override public void reset(T target) {
    target.tvOrderNos = null;
    target.tvState = null;
    target.tvSupplierType = null;
    target.tvSelerOrBuyerName = null;
    target.listview = null;
    target.tvPrice = null;
    target.btnCancelOrDisputes = null;
    target.btnPayRetrunedConfirm = null;
    target.llOrder = null;
  }
}
