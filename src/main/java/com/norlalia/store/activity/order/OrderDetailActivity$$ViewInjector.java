/*
 * Binds each view field of the order detail activity to the view with the matching resource id and
 * attaches the back control's click handling. `inject` looks up every view in `source` through the
 * ButterKnife `Finder`, casts it to the field's type and stores it on the target. It then wires
 * the back view to the activity's `onClicks` through a debouncing listener. `reset` sets the same
 * fields to null so the activity stops holding references to them. Each field assigned in `inject`
 * has a matching null assignment in `reset`, so a field added to one method needs a line in the
 * other.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.NListView;
import com.norlalia.store.R;

/**
 * The type bound lets one injector serve `OrderDetailActivity` or any subclass, while `inject` and
 * `reset` can still reach the package-visible view fields directly.
 */
public class OrderDetailActivity$$ViewInjector<T extends com.norlalia.store.activity.order.OrderDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Called once after the content view exists, because every lookup searches `source` for ids from
   * that layout. If any id is absent, `findRequiredView` fails at once instead of leaving a null
   * field. The quoted text names the field or method that needed the view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each binding is a pair of calls: find the required view, then cast it to the type of the
    // field being assigned. A view of the wrong type fails at the cast, and the quoted description
    // appears in the error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_order_nos, "field 'tvOrderNos'");
    target.tvOrderNos = finder.castView(view, R.id.tv_order_nos, "field 'tvOrderNos'");
    view = finder.findRequiredView(source, R.id.tvOrderNoName, "field 'tvOrderNoName'");
    target.tvOrderNoName = finder.castView(view, R.id.tvOrderNoName, "field 'tvOrderNoName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tv_supplier_type, "field 'tvSupplierType'");
    target.tvSupplierType = finder.castView(view, R.id.tv_supplier_type, "field 'tvSupplierType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.listview_pro, "field 'listviewPro'");
    target.listviewPro = finder.castView(view, R.id.listview_pro, "field 'listviewPro'");
    view = finder.findRequiredView(source, R.id.tv_delivery_compo_name, "field 'tvDeliveryCompoName'");
    target.tvDeliveryCompoName = finder.castView(view, R.id.tv_delivery_compo_name, "field 'tvDeliveryCompoName'");
    view = finder.findRequiredView(source, R.id.tv_freight_price, "field 'tvFreightPrice'");
    target.tvFreightPrice = finder.castView(view, R.id.tv_freight_price, "field 'tvFreightPrice'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery'");
    target.llDelivery = finder.castView(view, R.id.ll_delivery, "field 'llDelivery'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_tota_date, "field 'llTotaDate'");
    target.llTotaDate = finder.castView(view, R.id.ll_tota_date, "field 'llTotaDate'");
    view = finder.findRequiredView(source, R.id.listview_ship, "field 'listviewShip'");
    target.listviewShip = finder.castView(view, R.id.listview_ship, "field 'listviewShip'");
    view = finder.findRequiredView(source, R.id.ll_ship, "field 'llShip'");
    target.llShip = finder.castView(view, R.id.ll_ship, "field 'llShip'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.ll_total_btn, "field 'llTotalBtn'");
    target.llTotalBtn = finder.castView(view, R.id.ll_total_btn, "field 'llTotalBtn'");
    view = finder.findRequiredView(source, R.id.btn_disputes, "field 'btnDisputes'");
    target.btnDisputes = finder.castView(view, R.id.btn_disputes, "field 'btnDisputes'");
    view = finder.findRequiredView(source, R.id.btn_returned, "field 'btnReturned'");
    target.btnReturned = finder.castView(view, R.id.btn_returned, "field 'btnReturned'");
    view = finder.findRequiredView(source, R.id.ll_disputes_returned, "field 'llDisputesReturned'");
    target.llDisputesReturned = finder.castView(view, R.id.ll_disputes_returned, "field 'llDisputesReturned'");
    view = finder.findRequiredView(source, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
    target.tvSelerOrBuyerName = finder.castView(view, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
    view = finder.findRequiredView(source, R.id.tv_price_date, "field 'tvPriceDate'");
    target.tvPriceDate = finder.castView(view, R.id.tv_price_date, "field 'tvPriceDate'");
    // `vLine` is declared as a plain `View`, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_ship_company, "field 'tvShipCompany'");
    target.tvShipCompany = finder.castView(view, R.id.tv_ship_company, "field 'tvShipCompany'");
    view = finder.findRequiredView(source, R.id.tv_ship_order, "field 'tvShipOrder'");
    target.tvShipOrder = finder.castView(view, R.id.tv_ship_order, "field 'tvShipOrder'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
    target.tvCommission = finder.castView(view, R.id.tv_commission, "field 'tvCommission'");
    view = finder.findRequiredView(source, R.id.tv_already_withdraw_cash, "field 'tvAlreadyWithdrawCash'");
    target.tvAlreadyWithdrawCash = finder.castView(view, R.id.tv_already_withdraw_cash, "field 'tvAlreadyWithdrawCash'");
    view = finder.findRequiredView(source, R.id.ll_withdraw_msg, "field 'llWithdrawMsg'");
    target.llWithdrawMsg = finder.castView(view, R.id.ll_withdraw_msg, "field 'llWithdrawMsg'");
    // The back view is kept in no field; it is looked up only to receive a click listener, which
    // is why `reset` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClicks'");
    // The debouncing listener filters rapid repeated clicks before passing one on to `doClick`.
    // Without it, a double tap could call `finish` twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // `target` is declared final in the signature so this anonymous listener can capture it
          // and forward the clicked view to the activity's handler.
          target.onClicks(p0);
        }
      });
  }

  /**
   * Only the field references are nulled. The listener set on the back view in `inject` stays
   * attached to that view.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.scrollView = null;
    target.tvOrderNos = null;
    target.tvOrderNoName = null;
    target.tvState = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvSupplierType = null;
    target.tvName = null;
    target.listviewPro = null;
    target.tvDeliveryCompoName = null;
    target.tvFreightPrice = null;
    target.ivArrow = null;
    target.llDelivery = null;
    target.tvDate = null;
    target.llTotaDate = null;
    target.listviewShip = null;
    target.llShip = null;
    target.tvPrice = null;
    target.btnSubmit = null;
    target.llTotalBtn = null;
    target.btnDisputes = null;
    target.btnReturned = null;
    target.llDisputesReturned = null;
    target.tvSelerOrBuyerName = null;
    target.tvPriceDate = null;
    target.vLine = null;
    target.tvShipCompany = null;
    target.tvShipOrder = null;
    target.tvTotalPrice = null;
    target.tvCommission = null;
    target.tvAlreadyWithdrawCash = null;
    target.llWithdrawMsg = null;
  }
}
