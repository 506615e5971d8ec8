/*
 * Lists MoreInquiryBean.InquiriesEntity items in listview_item_xunjia_more rows. SBaseAdapter
 * calls newView to build a ButterKnife-bound ViewHolder and tag it on each new row. It then calls
 * holderView to fill the avatar, masked inquirer name, description, time, quantity and price from
 * each entity.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.library.utils.ImageLoaderUtil;
import com.library.widget.CircleImageView;
import com.norlalia.store.R;
import com.norlalia.store.bean.MoreInquiryBean;

import java.util.List;

public class MoreInquiryAdapter extends SBaseAdapter {

	public MoreInquiryAdapter(Context context, List<?> data, int resourceId) {
		// The resourceId argument is not passed on; the layout is always
		// listview_item_xunjia_more.
		super(context, data, R.layout.listview_item_xunjia_more);
	}

	@Override
	protected void newView(View convertView) {
		ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
	}

	@Override
	protected void holderView(View convertView, Object itemObject, int position) {
		// The holder tagged in newView is read back here, so newView must run on a row before
		// holderView binds it.
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		final MoreInquiryBean.InquiriesEntity bean = (MoreInquiryBean.InquiriesEntity) itemObject;
		ImageLoaderUtil.instance.displayDefaultWhite(bean.getPhoto(), holder.ivIcon);
		// Masks the inquirer name: "abcdef" becomes "ab****", and "ab" becomes "ab****" through
		// the append branch. A null name makes the StringBuffer constructor throw
		// NullPointerException.
		StringBuffer sb = new StringBuffer(bean.getInquiryMan());
		if (sb.length() > 2) {
			sb.replace(2, sb.length(), "****");
		} else {
			sb.append("****");
		}
		holder.tvMan.setText("" + sb);
		// The title view shows the entity's description.
		holder.tvTitle.setText(bean.getDesc());
		holder.tvTime.setText(bean.getCreateTime());
		holder.tvQuanity.setText(bean.getQuantiry());
		// Appending "" turns the price into a String whatever type getPrice returns.
		holder.tvPrice.setText(bean.getPrice() + "");
	}

	static class ViewHolder {
		@InjectView(R.id.iv_icon)
		CircleImageView ivIcon;
		@InjectView(R.id.tv_man)
		TextView tvMan;
		@InjectView(R.id.tv_title)
		TextView tvTitle;
		@InjectView(R.id.tv_time)
		TextView tvTime;
		@InjectView(R.id.tv_quanity)
		TextView tvQuanity;
		@InjectView(R.id.tv_unit)
		TextView tvUnit;
		@InjectView(R.id.tv_price)
		TextView tvPrice;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}
}
