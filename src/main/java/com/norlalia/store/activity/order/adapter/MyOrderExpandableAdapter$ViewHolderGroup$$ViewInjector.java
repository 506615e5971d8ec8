/*
 * Connects the six views of an order group header to a ViewHolderGroup by resource id: the order
 * number and its label, the state, the counterpart type and name, and the outer layout. inject
 * fills the fields from a source view, and reset sets the same six fields back to null.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

// Generated code from Butter Knife. Do not modify!
public class MyOrderExpandableAdapter$ViewHolderGroup$$ViewInjector<T extends MyOrderExpandableAdapter.ViewHolderGroup> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so the group layout must contain all six ids. A wrongly typed view
   * fails in castView, which reports it by the quoted field name.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_nos, "field 'tvOrderNos'");
    target.tvOrderNos = finder.castView(view, R.id.tv_order_nos, "field 'tvOrderNos'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_supplier_type, "field 'tvSupplierType'");
    target.tvSupplierType = finder.castView(view, R.id.tv_supplier_type, "field 'tvSupplierType'");
    view = finder.findRequiredView(source, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
    target.tvSelerOrBuyerName = finder.castView(view, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
    view = finder.findRequiredView(source, R.id.tvOrderNoName, "field 'tvOrderNoName'");
    target.tvOrderNoName = finder.castView(view, R.id.tvOrderNoName, "field 'tvOrderNoName'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
  }

  /**
   * Mirrors inject field for field, so the two methods must change together.
   */
  @Override public void reset(T target) {
    target.tvOrderNos = null;
    target.tvState = null;
    target.tvSupplierType = null;
    target.tvSelerOrBuyerName = null;
    target.tvOrderNoName = null;
    target.llOrder = null;
  }
}
