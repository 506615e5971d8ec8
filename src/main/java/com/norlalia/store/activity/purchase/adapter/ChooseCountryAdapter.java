/*
 * Shows a list of region names, one RegionsEntity per item_country row. newView puts a holder in
 * each new row's tag, and holderView reads that tag back to set the name. A row must therefore
 * pass through newView before it is bound.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.bean.RegionBean;

import java.util.List;

public class ChooseCountryAdapter extends SBaseAdapter {

    public ChooseCountryAdapter(Context context, List<?> data, int resourceId) {
        super(context, data, R.layout.item_country);
    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);

    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {

        // Items must be RegionBean.RegionsEntity, or this cast fails.
        RegionBean.RegionsEntity bean = (RegionBean.RegionsEntity) itemObject;
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvCountryName.setText(bean.getRegionName());


    }


    static class ViewHolder {
        @InjectView(R.id.tv_country_name)
        TextView tvCountryName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
