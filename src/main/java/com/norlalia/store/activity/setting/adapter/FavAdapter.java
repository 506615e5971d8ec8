/*
 * Shows a user's saved items as list rows, one CollectionBean per row, with title, price, store
 * name and image. newView stores a ButterKnife-bound ViewHolder as the row's tag, and holderView
 * reads it back to fill the row for each item.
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
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.user.CollectionBean;

import java.util.List;

public class FavAdapter extends SBaseAdapter {

	public FavAdapter(Context context, List<?> data) {
		super(context, data, R.layout.item_fav_layout);
	}

	@Override
	protected void newView(View convertView) {

		ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
	}

	@Override
	protected void holderView(View convertView, Object itemObject, int position) {
		ViewHolder holder = (ViewHolder) convertView.getTag();

		// The data list must hold CollectionBean items; any other type fails this cast.
		CollectionBean bean = (CollectionBean) itemObject;
		
		holder.tvTitle.setText(bean.objShortName);
		holder.tvTitle.setText(bean.objName);
		// The unit is appended only when present: price 5 with unit box gives $5/box, and with no
		// unit just $5.
		if(bean.objUtil != null){
			holder.tvPrice.setText("$" + bean.objPrice + "/" + bean.objUtil);
		}else {
			holder.tvPrice.setText("$" + bean.objPrice);
		}
		
		holder.tvSupplierName.setText(bean.objStoreName);
		ImageLoaderUtil.instance.displayMap(bean.objImage, holder.ivIcon);
	}


	/**
	 * Holder fields are filled once, by ButterKnife.inject in the constructor.
	 */
	class ViewHolder {

		@InjectView(R.id.iv_icon)
		ImageView ivIcon;
		@InjectView(R.id.tv_title)
		TextView tvTitle;
		@InjectView(R.id.tv_price)
		TextView tvPrice;
		@InjectView(R.id.ll_price)
		LinearLayout llPrice;
		@InjectView(R.id.tv_supplier_name)
		TextView tvSupplierName;
		@InjectView(R.id.ll_supplier_name)
		LinearLayout llSupplierName;

		public ViewHolder(View convertView) {
			ButterKnife.inject(this, convertView);
		}
	}
}
