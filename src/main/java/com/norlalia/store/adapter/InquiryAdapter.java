/*
 * Lists InquiryBeans as rows inflated from listview_item_xunjia_more. Each row shows an avatar,
 * quantity, price, masked inquirer name, title and time. getView reuses a recycled row's tagged
 * holder, or inflates the layout and looks up the views once, then fills them from
 * getItem(position). The textViewResourceId passed to ArrayAdapter plays no part in the layout,
 * since getView inflates its own.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.library.widget.CircleImageView;
import com.norlalia.store.R;
import com.norlalia.store.bean.InquiryBean;

import java.util.List;

public class InquiryAdapter extends ArrayAdapter<InquiryBean> {
	
	/**
	 * getView never assigns tvItemName.
	 */
	class ViewHolder{
		TextView tvItemName;
		CircleImageView niLogo;
		TextView tvQuanity;
		TextView tvPrice;
		TextView tvMan;
		TextView tvTitle;
		TextView tvTime;
	}

	public InquiryAdapter(Context context, int textViewResourceId, List<InquiryBean> objects) {
		super(context, textViewResourceId, objects);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(getContext(), R.layout.listview_item_xunjia_more, null);
			holder = new ViewHolder();
			holder.niLogo = (CircleImageView) convertView.findViewById(R.id.iv_icon);
			holder.tvQuanity = (TextView) convertView.findViewById(R.id.tv_quanity);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tvMan = (TextView) convertView.findViewById(R.id.tv_man);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}		
		// The photo is preferred. getImageUrl is used only when CheckUtil.isNull reports the photo
		// as missing.
		if(CheckUtil.isNull(getItem(position).getPhoto())){
			ImageLoaderUtil.instance.displayDefaultWhite(getItem(position).getImageUrl(), holder.niLogo);
		}else{
			ImageLoaderUtil.instance.displayDefaultWhite(getItem(position).getPhoto(), holder.niLogo);
		}
		
		// The quantity is shown followed directly by the fixed suffix, with no space.
		holder.tvQuanity.setText(getItem(position).getQuantiry() +"Pleces");
		holder.tvPrice.setText(getItem(position).getPrice());
		String name = getItem(position).getInquiryMan();
		// new StringBuffer(name) throws NullPointerException if the inquirer name is null.
		StringBuffer sb = new StringBuffer(name);
		// Keeps the first two characters and masks the rest, so "abcdef" becomes "ab****". A name
		// of two characters or fewer, such as "ab", is kept whole and gains "****".
		if(name.length() > 2){
			sb.replace(2, sb.length(), "****");
		}else{
			sb.append("****");
		}
		// Concatenating with "" turns the buffer into a String for setText.
		holder.tvMan.setText(""+sb);
		holder.tvTitle.setText(getItem(position).getTitle());
		holder.tvTime.setText(getItem(position).getCreateTime());
		
		return convertView;
	}

}
