/*
 * Shows category names from ClassifyBean items, with an arrow icon whose visibility the
 * constructor flag fixes for the whole list. SBaseAdapter calls newView once for each new row to
 * look up and tag its views, then holderView on every bind to set the name and arrow.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.bean.ClassifyBean;

import java.util.List;

public class ClassifyAdapter extends SBaseAdapter {

	class ViewHolder {
		TextView tvItemName;
		ImageView ivArrow;
	}

	/**
	 * When true, every row shows its arrow. When false, the arrow is GONE and takes no space.
	 */
	private boolean disArrow;

	public ClassifyAdapter(Context context, List<?> data, int resourceId, boolean disArrow) {
		// The resourceId argument is not used; the layout is always listview_item_classify.
		super(context, data, R.layout.listview_item_classify);
		this.disArrow = disArrow;
	}

	@Override
	protected void newView(View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.tvItemName = (TextView) convertView.findViewById(R.id.tv_itemname);
		holder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
		convertView.setTag(holder);
	}

	@Override
	protected void holderView(View convertView, Object itemObject, int position) {
		ClassifyBean bean = (ClassifyBean) itemObject;
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.tvItemName.setText(bean.getCategoryName());
		if (disArrow)
			holder.ivArrow.setVisibility(View.VISIBLE);
		else
			holder.ivArrow.setVisibility(View.GONE);
	}

}
