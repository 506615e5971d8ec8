/*
 * Shows inquiries as list rows, one InquirieBean per row, with product name, a masked inquirer
 * name, date, quantity, price, description and title. newView looks the views up by hand into a
 * ViewHolder kept as the row's tag. holderView fills them and wires the history button to open
 * ReplyListActivity for that row's inquiry.
 */
package com.norlalia.store.activity.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.source.ReplyListActivity;
import com.norlalia.store.bean.user.InquirieBean;

import java.util.List;

public class InquireAdapter extends SBaseAdapter {

	public InquireAdapter(Context context, List<?> data) {
		super(context, data, R.layout.item_inquirie_layout);
	}

	@Override
	protected void newView(View convertView) {

		ViewHolder holder = new ViewHolder();
		holder.tvItemName = (TextView) convertView.findViewById(R.id.tv_itemname);
		holder.info = (TextView) convertView.findViewById(R.id.info);
		holder.date = (TextView) convertView.findViewById(R.id.date);
		holder.pleces = (TextView) convertView.findViewById(R.id.pleces);
		holder.price = (TextView) convertView.findViewById(R.id.tv_price);
		holder.history = (TextView) convertView.findViewById(R.id.btn_history);
		holder.reply = (TextView) convertView.findViewById(R.id.btn_reply);
		holder.content = (TextView) convertView.findViewById(R.id.content);
		holder.title = (TextView) convertView.findViewById(R.id.tv_title);
		convertView.setTag(holder);
	}

	@Override
	protected void holderView(View convertView, Object itemObject, final int position) {

		InquirieBean bean = (InquirieBean) itemObject;
		ViewHolder holder = (ViewHolder) convertView.getTag();

		holder.tvItemName.setText(bean.productName);

		// Mask the inquirer's name after the first two characters
		String man = bean.getInquiryMan();
		// For "Jonathan" the result is "Jo***", and a two-character name such as "Li" becomes
		// "Li***". A name that is null or one character long skips the masking and leaves the info
		// text as it was.
		StringBuffer sb = man == null ? null : new StringBuffer(man);
		if (null != sb && sb.length() > 1) {
			sb.replace(2, sb.length(), "***");
			holder.info.setText(sb.toString());
		}
		holder.date.setText(bean.getCreateTime());
		if (bean.getMeasureUnit() != null) {
			// Quantity 10 with unit kg shows as 10kg and price 20 as 20/kg; without a unit both
			// are shown bare.
			holder.pleces.setText(bean.quantiry + bean.getMeasureUnit());
			holder.price.setText(bean.price + "/" + bean.getMeasureUnit());
		} else {
			holder.pleces.setText(bean.quantiry);
			holder.price.setText(bean.price);
		}
		
		holder.content.setText(bean.getDesc());
		holder.title.setText(bean.getTitle());
		
		// Every bind replaces the listener. It captures position and reads the item from the
		// adapter's data only when tapped, then passes it as the bean extra.
		holder.history.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, ReplyListActivity.class);
				InquirieBean bean = (InquirieBean) data.get(position);
				intent.putExtra("bean", bean);
				context.startActivity(intent);
			}
		});
	}

	class ViewHolder {
		
		TextView content;
		TextView title;
		TextView tvItemName;
		TextView info;
		TextView date;
		TextView pleces;
		TextView price;
		TextView history;
		TextView reply;
	}
}
