/*
 * Binds every view of the shipment detail screen to a ShippedDetailActivity. inject finds each id
 * in the source with findRequiredView and casts it into the matching target field. The back view
 * and the add-shipping-message view also get debouncing click listeners that forward to the
 * target's onClicks. Lookups follow the order of the field declarations, and each description
 * string names the field, and where relevant the method, that a missing id would break. reset sets
 * the same fifteen fields back to null.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.NListView;
import com.norlalia.store.R;

public class ShippedDetailActivity$$ViewInjector<T extends ShippedDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is both a field and a click source. One lookup feeds both the cast and the
        // listener, and the description names both uses.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClicks'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener collapses rapid repeated clicks into one onClicks call, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
        target.tool = finder.castView(view, R.id.tool, "field 'tool'");
        // Follows the same pattern as back. onClicks tells the two click sources apart by view id.
        view = finder.findRequiredView(source, R.id.tv_add_ship_msg, "field 'tvAddShipMsg' and method 'onClicks'");
        target.tvAddShipMsg = finder.castView(view, R.id.tv_add_ship_msg, "field 'tvAddShipMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        // The remaining lookups only fill fields. A missing id makes findRequiredView throw with
        // the field named in its message.
        view = finder.findRequiredView(source, R.id.tv_ship_no, "field 'tvShipNo'");
        target.tvShipNo = finder.castView(view, R.id.tv_ship_no, "field 'tvShipNo'");
        view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail'");
        target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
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
        // The views are cast to the field types NListView and ScrollView. A view of another class
        // makes castView fail.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Clears fields only; the click listeners set in inject remain on their views.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.title = null;
        target.tvRight = null;
        target.tool = null;
        target.tvAddShipMsg = null;
        target.tvShipNo = null;
        target.btnDetail = null;
        target.tvOrderNo = null;
        target.tvTransportationCompanym = null;
        target.tvFreightm = null;
        target.tvShipedDatem = null;
        target.tvTrackingNumberm = null;
        target.tvSendToAddressm = null;
        target.listview = null;
        target.scrollView = null;
    }
}
