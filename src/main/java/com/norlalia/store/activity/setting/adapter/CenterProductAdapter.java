/*
 * Shows products in a list, one ProductBean per row, with its short name, image, price per unit
 * and, when set, a matching percentage. newView builds a ButterKnife-bound ViewHolder and stores
 * it as the row's tag. holderView reads that tag back, so it relies on newView having run on the
 * same view first.
 */
package com.norlalia.store.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.ProductBean;

import java.util.List;

/**
 * 产品列表
 * 
 */
public class CenterProductAdapter extends SBaseAdapter {

	public CenterProductAdapter(Context context, List<?> data) {
		// Every row is inflated from item_center_product, which must contain every id the
		// ViewHolder binds.
		super(context, data, R.layout.item_center_product);
	}

	@Override
	protected void newView(View convertView) {

		ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
	}

	@Override
	protected void holderView(View convertView, Object itemObject, int position) {

		ViewHolder holder = (ViewHolder) convertView.getTag();
		// The data list must hold ProductBean items; any other type fails this cast.
		ProductBean bean = (ProductBean) itemObject;
		holder.tvTitle.setText(bean.shortName);
		ImageLoaderUtil.instance.displayMap(bean.mediaUrl, holder.ivIcon);
		// A price of 12 with unit kg shows as $12/kg.
		holder.tvPrice.setText("$" + bean.getPrice() + "/" + bean.getMeasureUnit());

		// 判断是否需要显示 match
        if(CheckUtil.isNull(bean.getMatching()) || "00".equals(bean.getMatching())){
            holder.llMatching.setVisibility(View.GONE);
        }else {
            // A matching value of 85 shows as 85%. The container is set to VISIBLE explicitly
            // because the same view may have been hidden for an earlier item.
            holder.tvMatching.setText(bean.getMatching() + "%");
            holder.llMatching.setVisibility(View.VISIBLE);
        }
	}


	class ViewHolder {

		@InjectView(R.id.iv_icon)
		ImageView ivIcon;
		@InjectView(R.id.tv_title)
		TextView tvTitle;
		@InjectView(R.id.tv_price)
		TextView tvPrice;
		@InjectView(R.id.ll_price)
		LinearLayout llPrice;
        @InjectView(R.id.tv_matching)
        TextView tvMatching;
        @InjectView(R.id.ll_matching)
        LinearLayout llMatching;

		/**
		 * The fields stay null until this inject call, so it must run before holderView touches
		 * them.
		 */
		public ViewHolder(View convertView) {
			ButterKnife.inject(this, convertView);
		}
	}
}
