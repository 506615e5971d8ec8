/*
 * Shows one shipment per list row, and opens a shipment detail screen from each row's button. The
 * constructor hands item_shipped_list to SBaseAdapter as the row layout and keeps the context as a
 * BasicActivity. newView attaches a ViewHolder to a row view as its tag. holderView reads that tag
 * back, copies fields of a ShippedListBean.OrderShipmentsEntity into the text views and wires the
 * detail button, so newView must have run on a view before holderView binds it.
 */
package com.norlalia.store.activity.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.ShippedDetailActivity;
import com.norlalia.store.activity.order.bean.ShippedListBean;

import java.util.List;

/**
 * 已发货
 */
public class ShippedListAdapter extends SBaseAdapter {
    /**
     * Used by the click listener to hand off to the detail screen; the constructor's context must
     * be a BasicActivity, or the cast there throws ClassCastException.
     */
    public BasicActivity activity;

    public ShippedListAdapter(Context context, List<?> adapterList, int resuourceId) {
        super(context, adapterList, R.layout.item_shipped_list);
        activity = (BasicActivity) context;
    }

    @Override
    protected void newView(View v) {
        // Keeping the holder in the tag lets holderView reuse the views found here instead of
        // looking them up again.
        v.setTag(new ViewHolder(v));
    }

    @Override
    protected void holderView(View v, Object object, int positon) {
        // Every list element must be a ShippedListBean.OrderShipmentsEntity; any other type throws
        // ClassCastException here.
        ShippedListBean.OrderShipmentsEntity info = (ShippedListBean.OrderShipmentsEntity) object;
        ViewHolder holder = (ViewHolder) v.getTag();
        // The shipment number rides on the button itself, and the listener reads it at click time,
        // so a click sends the number of the item last bound to this row.
        holder.btnDetail.setTag(info.getShipmentNo());
        holder.tvShipNo.setText(info.getShipmentNo());
        holder.tvOrderNo.setText(info.getOrderNo());
        holder.tvTransportationCompanym.setText(info.getCarrierName());
        // Concatenating with an empty string turns the double into text, e.g. a cost of 12 shows
        // as "12.0" and 7.5 as "7.5".
        holder.tvFreightm.setText("" + info.getShippingCost());
        holder.tvShipedDatem.setText(info.getShippedTime());
        holder.tvTrackingNumberm.setText(info.getShipmentNo());
        holder.tvSendToAddressm.setText(info.getShippingAddress1());
        // A new listener is made at every bind and replaces the one set before.
        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = (String) v.getTag();
                Bundle bundle = new Bundle();
                // The detail screen receives the shipment number under the key "id".
                bundle.putString("id", id);
                activity.startActivity(bundle, ShippedDetailActivity.class);
            }
        });
    }

    /**
     * The fields are package-private so the injector in this package can assign them; each
     * annotated id must exist in the row layout.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_ship_no)
        TextView tvShipNo;
        @InjectView(R.id.tv_order_no)
        TextView tvOrderNo;
        @InjectView(R.id.tv_transportation_companym)
        TextView tvTransportationCompanym;
        @InjectView(R.id.tv_freightm)
        TextView tvFreightm;
        @InjectView(R.id.tv_shiped_datem)
        TextView tvShipedDatem;
        @InjectView(R.id.tv_tracking_numberm)
        TextView tvTrackingNumberm;
        @InjectView(R.id.tv_send_to_addressm)
        TextView tvSendToAddressm;
        @InjectView(R.id.btn_detail)
        Button btnDetail;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
