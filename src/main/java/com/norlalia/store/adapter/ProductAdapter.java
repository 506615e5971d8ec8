/*
 * Fills a grid of product cells, each a square image inside a square border, plus a name, a price
 * and a match percentage. getView reuses the ViewHolder tagged on a recycled cell, or inflates
 * gridview_item_p and caches its views. It then resizes the border and image from the screen's
 * average cell width before binding the ProductBean at that position. The percentage row's
 * visibility is set on both branches, so a recycled cell never keeps the previous item's state.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.utils.ImageLoaderUtil;
import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.base.BasicAdapter;
import com.norlalia.store.bean.ProductBean;
import com.norlalia.store.utils.ScreenUtil;

import java.util.List;

public class ProductAdapter extends BasicAdapter<ProductBean> {

    public ProductAdapter(Context context, List<ProductBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.gridview_item_p, null);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_product_icon);
            holder.llBorder = (LinearLayout) convertView.findViewById(R.id.ll_border);
            holder.tvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.tvCaPacity = (TextView) convertView.findViewById(R.id.tv_product_capacity2);
            holder.tvTagCaPacity = (TextView) convertView.findViewById(R.id.ll_tag_capacity);
            holder.llCaPacity = (LinearLayout) convertView.findViewById(R.id.ll_capacity);
            holder.tvMatch = (TextView) convertView.findViewById(R.id.tv_product_match2);
            holder.llMatch = (LinearLayout) convertView.findViewById(R.id.ll_match);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The border gets the full cell width and the image gets that width minus 2dp in pixels.
        // For example, if averageWidth is 300 and gapPx is 6, the border is 300x300 and the image
        // 294x294.
        int gapPx = ScreenUtil.dip2px(2, context);
        int averageWidth = ScreenUtil.getAverageWidth(4, context, 3);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivIcon.getLayoutParams();
        // A view that is not yet laid out may have no params, so MATCH_PARENT defaults are created
        // only to give the fixed width and height below an object to go on. The cast assumes the
        // parent is a LinearLayout.
        if (params == null) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        params.height = averageWidth - gapPx;
        params.width = averageWidth - gapPx;
        holder.ivIcon.setLayoutParams(params);

        LinearLayout.LayoutParams bParams = (LinearLayout.LayoutParams) holder.llBorder.getLayoutParams();
        if (bParams == null) {
            bParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        bParams.width = averageWidth;
        bParams.height = averageWidth;
        holder.llBorder.setLayoutParams(bParams);


        ProductBean mainProductBean = data.get(position);
        ImageLoaderUtil.instance.displayDefaultWhite(mainProductBean.getMediaUrl(), holder.ivIcon);
        holder.tvProductName.setText(mainProductBean.getShortName());
        // Joins price and unit into the price line; for example, 12.5 and pcs give "$12.5/pcs".
        String Price = "$" + mainProductBean.getPrice() + "/" + mainProductBean.getMeasureUnit();
        if (!StringUtil.isEmpty(Price)) {
            holder.tvMatch.setText(Price);
        } else {
            holder.llMatch.setVisibility(View.GONE);
        }
        String capacity = mainProductBean.getMatching();
        // A match value such as "85" is shown as "85%"; an empty value, or exactly "00", hides the
        // whole row.
        if (!StringUtil.isEmpty(capacity) && !"00".equals(capacity)) {
            holder.tvCaPacity.setText(capacity + "%");
            holder.llCaPacity.setVisibility(View.VISIBLE);
        } else {
            holder.llCaPacity.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView ivIcon;
        LinearLayout llBorder;
        TextView tvProductName;
        TextView tvCaPacity;
        TextView tvMatch;
        LinearLayout llCaPacity;
        LinearLayout llMatch;
        TextView tvTagCaPacity;
    }

}
