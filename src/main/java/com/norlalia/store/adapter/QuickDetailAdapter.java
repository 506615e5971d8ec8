/*
 * List adapter that shows a product's attributes, one row per AttrBean, with its name and value.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.bean.AttrBean;

import java.util.List;

/**
 * Quick detail: one row per product attribute, its name and its value.
 */
public class QuickDetailAdapter extends SBaseAdapter {

    public QuickDetailAdapter(Context context, List<AttrBean> data) {
        super(context, data, R.layout.item_quick_detail);
    }

    /**
     * Called once for each new row view; it caches the row's two TextViews in the view's tag so
     * holderView doesn't have to look them up again.
     */
    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.tvName = (TextView) convertView.findViewById(R.id.tv_attr_name);
        holder.tvValue = (TextView) convertView.findViewById(R.id.tv_attr_value);
        convertView.setTag(holder);
    }

    /**
     * Rebinds a recycled row by reading the cached holder; this only works because newView has
     * already run for that view.
     */
    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        AttrBean bean = (AttrBean) itemObject;
        holder.tvName.setText(bean.getAttrName());
        holder.tvValue.setText(bean.getAttrVal());
    }

    class ViewHolder {
        TextView tvName, tvValue;
    }
}
