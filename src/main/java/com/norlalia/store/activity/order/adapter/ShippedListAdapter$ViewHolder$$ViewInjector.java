/*
 * Binds each view a shipped-order row needs into a ShippedListAdapter.ViewHolder, and later clears
 * those bindings. ButterKnife.inject in the holder's constructor reaches this class by its name
 * and calls inject. For each of the eight fields, inject looks up the view by id in the source
 * view and casts it to the field's type. reset sets the same eight fields back to null so the
 * holder stops referring to the row's views.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

/**
 * The bound on T lets one injector serve ViewHolder or any subclass. It assigns the holder's
 * package-private fields directly, which works only because it sits in the holder's package.
 */
public class ShippedListAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.order.adapter.ShippedListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name in its message when the id is absent from
    // the source view, so the row must contain every id used here.
    view = finder.findRequiredView(source, R.id.tv_ship_no, "field 'tvShipNo'");
    // castView turns the found View into the field's declared type, TextView here and Button for
    // btnDetail; a view of another type under that id makes this step fail.
    target.tvShipNo = finder.castView(view, R.id.tv_ship_no, "field 'tvShipNo'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_transportation_companym, "field 'tvTransportationCompanym'");
    target.tvTransportationCompanym = finder.castView(view, R.id.tv_transportation_companym, "field 'tvTransportationCompanym'");
    view = finder.findRequiredView(source, R.id.tv_freightm, "field 'tvFreightm'");
    target.tvFreightm = finder.castView(view, R.id.tv_freightm, "field 'tvFreightm'");
    view = finder.findRequiredView(source, R.id.tv_shiped_datem, "field 'tvShipedDatem'");
    target.tvShipedDatem = finder.castView(view, R.id.tv_shiped_datem, "field 'tvShipedDatem'");
    view = finder.findRequiredView(source, R.id.tv_tracking_numberm, "field 'tvTrackingNumberm'");
    target.tvTrackingNumberm = finder.castView(view, R.id.tv_tracking_numberm, "field 'tvTrackingNumberm'");
    view = finder.findRequiredView(source, R.id.tv_send_to_addressm, "field 'tvSendToAddressm'");
    target.tvSendToAddressm = finder.castView(view, R.id.tv_send_to_addressm, "field 'tvSendToAddressm'");
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
  }

  @Override public void reset(T target) {
    target.tvShipNo = null;
    target.tvOrderNo = null;
    target.tvTransportationCompanym = null;
    target.tvFreightm = null;
    target.tvShipedDatem = null;
    target.tvTrackingNumberm = null;
    target.tvSendToAddressm = null;
    target.btnDetail = null;
  }
}
