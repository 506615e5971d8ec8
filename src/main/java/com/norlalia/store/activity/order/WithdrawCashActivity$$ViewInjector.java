/*
 * Binds the views of WithdrawCashActivity's layout to the activity's fields and wires its two
 * clickable views. inject runs through the Finder once per id: it looks the view up in source,
 * casts it to the field's type and assigns it to target. Confirm and back get debouncing listeners
 * that both forward to target.onClicks, which tells them apart by view id. reset clears the bound
 * fields again. The layout must already be set on the activity before inject runs, because every
 * lookup searches the inflated views.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.NListView;
import com.norlalia.store.R;

public class WithdrawCashActivity$$ViewInjector<T extends com.norlalia.store.activity.order.WithdrawCashActivity> implements ButterKnife.Injector<T> {
  /**
   * The Finder fails with the quoted description when an id is missing, so the layout must contain
   * all eleven ids looked up here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_order_nos, "field 'tvOrderNos'");
    target.tvOrderNos = finder.castView(view, R.id.tv_order_nos, "field 'tvOrderNos'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
    target.tvCommission = finder.castView(view, R.id.tv_commission, "field 'tvCommission'");
    view = finder.findRequiredView(source, R.id.tv_already_withdraw_cash, "field 'tvAlreadyWithdrawCash'");
    target.tvAlreadyWithdrawCash = finder.castView(view, R.id.tv_already_withdraw_cash, "field 'tvAlreadyWithdrawCash'");
    view = finder.findRequiredView(source, R.id.tv_can_withdraw_cash, "field 'tvCanWithdrawCash'");
    target.tvCanWithdrawCash = finder.castView(view, R.id.tv_can_withdraw_cash, "field 'tvCanWithdrawCash'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClicks'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The listener goes onto view while it still holds the confirm button; the next lookup reuses
    // the variable, so this must stay before it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sv_withdraw_cash, "field 'svWithdrawCash'");
    target.svWithdrawCash = finder.castView(view, R.id.sv_withdraw_cash, "field 'svWithdrawCash'");
    // Back has no field, so only a listener is attached and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClicks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Only the ten fields are nulled; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.tvOrderNos = null;
    target.tvState = null;
    target.listview = null;
    target.tvTotalPrice = null;
    target.tvCommission = null;
    target.tvAlreadyWithdrawCash = null;
    target.tvCanWithdrawCash = null;
    target.btnConfirm = null;
    target.svWithdrawCash = null;
  }
}
