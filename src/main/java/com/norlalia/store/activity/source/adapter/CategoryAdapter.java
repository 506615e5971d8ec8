/*
 * Lists categories by name and marks one chosen row with a visible icon and a white background.
 * newView stores the row's widgets in a holder kept as the view's tag, and holderView reads them
 * back on every bind.
 */
package com.norlalia.store.activity.source.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.bean.ClassifyBean;

import java.util.List;

public class CategoryAdapter extends SBaseAdapter {
	/**
	 * Position of the marked row; -1 matches no position, so nothing is marked until a caller sets
	 * it and refreshes the list.
	 */
	public int selectIndex = -1;

	public CategoryAdapter(Context context, List<?> listData) {
		super(context, listData, R.layout.item_location);
	}

	@Override
	protected void newView(View view) {
		ViewHolder holder = new ViewHolder();
		holder.locationTv = (TextView) view.findViewById(R.id.locationTv);
		holder.icon = (ImageView) view.findViewById(R.id.icon);
		holder.container = (LinearLayout) view.findViewById(R.id.container);
		view.setTag(holder);
	}

	@Override
	protected void holderView(View view, Object rowData, int position) {
		final ViewHolder holder = (ViewHolder) view.getTag();
		ClassifyBean mb = (ClassifyBean) rowData;
		holder.locationTv.setText(mb.getCategoryName());

		// Both branches set the icon and background, since a reused row keeps whatever its last
		// bind gave it.
		if (selectIndex == position) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
		} else {
			holder.icon.setVisibility(View.GONE);
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		}
	}

	class ViewHolder {
		TextView locationTv;
		ImageView icon;
		LinearLayout container;
	}
}
