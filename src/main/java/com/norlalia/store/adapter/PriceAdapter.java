package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.bean.PriceBean;

import java.util.List;

/**
 * Price tiers: each cell shows a quantity range (with the measure unit once set) and its price.
 */
public class PriceAdapter extends SBaseAdapter {
    /** Measure unit shown after each quantity range; null shows the range alone. */
    public String unit;

    public PriceAdapter(Context context, List<PriceBean> data) {
        super(context, data, R.layout.item_price);
    }

    @Override
    protected void newView(View convertView) {
        // Runs once per new row view. The holder kept in the tag saves repeated lookups in
        // holderView.
        ViewHolder holder = new ViewHolder();
        holder.tvQuantity = (TextView) convertView.findViewById(R.id.tv_price_quantity);
        holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price_value);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        PriceBean bean = (PriceBean) itemObject;
        // Example: quantity "1-99" with unit "Pieces" shows "1-99 Pieces". With no unit it shows
        // just "1-99".
        holder.tvQuantity.setText(bean.getQuantiry() + (unit == null ? "" : " " + unit));
        // The price text is shown as given after a "$" sign, e.g. "12.50" shows "$12.50".
        holder.tvPrice.setText("$" + bean.getPrice());
    }

    class ViewHolder {
        TextView tvQuantity, tvPrice;
    }
}
