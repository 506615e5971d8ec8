/*
 * Adapter for a shipment's tracking history, one row per logistics entry with the time in one view
 * and the details in another. Each row view carries its ViewHolder in the tag, set in newView and
 * read back when binding.
 */
package com.norlalia.store.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.bean.ShippedDetailBean;

import java.util.List;

/**
 * 货运详情adapter
 */
public class ShippedDetailAdapter extends SBaseAdapter {
    public ShippedDetailAdapter(Context context, List<?> data, int resourceId) {
        super(context, data, R.layout.item_shipped_detail);
    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        // Every item must be a ShippedDetailBean.LogisticsInfoEntity, otherwise this cast throws.
        ShippedDetailBean.LogisticsInfoEntity bean = (ShippedDetailBean.LogisticsInfoEntity) itemObject;
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvDate.setText(bean.getShipTime() );
        // Description, carrier person and phone joined by single spaces, e.g. "d", "m", "p" gives
        // "d m p"; a null field prints as "null".
        holder.tvDes.setText(bean.getDesc() + " " + bean.getShipMan() + " " + bean.getTelephone());
    }

    static class ViewHolder {
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_des)
        TextView tvDes;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
