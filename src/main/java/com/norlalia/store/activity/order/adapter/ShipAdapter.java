/*
 * Adapter showing an order shipment's logistics tracking entries, one text line per entry. newView
 * attaches a ViewHolder to each new row through its tag; holderView reads it back and writes the
 * entry's text.
 */
package com.norlalia.store.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.bean.OrderDetailBean;

import java.util.List;

/**
 * 物流信息
 */
public class ShipAdapter extends SBaseAdapter {
    public ShipAdapter(Context context, List<?> data, int resourceId) {
        super(context, data, R.layout.item_ship);
    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Every item must be a LogisticsInfoEntity, otherwise this cast throws.
        OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity.LogisticsInfoEntity bean = (OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity.LogisticsInfoEntity) itemObject;
        // Fields joined with single spaces after the prefix, e.g. time "t", desc "d", man "m",
        // phone "p" gives "物流跟踪:t d m p"; a null field prints as "null".
        holder.tvShipDes.setText("物流跟踪:" + bean.getShipTime() + " " + bean.getDesc() + " " + bean.getShipMan() + " " + bean.getTelephone());
    }

    static class ViewHolder {
        @InjectView(R.id.tv_ship_des)
        TextView tvShipDes;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
