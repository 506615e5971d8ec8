/*
 * Shows the user's products as a list, one row per MyProductBean.ProductsEntity, through the base
 * adapter's two-step row lifecycle. newView runs once for each freshly created row and stores a
 * ViewHolder as that row's tag. holderView later reads the tag back and fills the icon, short
 * name, price range and minimum order from the item.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.MyProductBean;

import java.util.List;

public class MyProductsAdapter extends SBaseAdapter {

    public MyProductsAdapter(Context context, List<?> data, int resourceId) {
        // Every row is built from item_my_products, whose ids the ViewHolder fields bind to.
        super(context, data, R.layout.item_my_products);
    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        MyProductBean.ProductsEntity bean = (MyProductBean.ProductsEntity) itemObject;
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivIcon);
        holder.tvShortName.setText("" + bean.getShortName());
        // Builds the price range text; for example, lowest 2, highest 5 and unit kg give
        // "$2-5/kg".
        holder.tvPrice.setText("$" + bean.getLowestPrice() + "-" + bean.getHighestPrice() + "/" + bean.getMeasureUnit());
        holder.tvMinorder.setText(bean.getMinOrder() + bean.getMeasureUnit());
    }

    class ViewHolder {
        @InjectView(R.id.iv_icon)
        ImageView ivIcon;
        @InjectView(R.id.tv_short_name)
        TextView tvShortName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.ll_price)
        LinearLayout llPrice;
        @InjectView(R.id.tv_minorder)
        TextView tvMinorder;
        @InjectView(R.id.ll_minorder)
        LinearLayout llMinorder;

        public ViewHolder(View convertView) {
            // Fills all six annotated fields from the row view through the matching injector.
            ButterKnife.inject(this, convertView);
        }
    }

}
