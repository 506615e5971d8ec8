/*
 * Shows one row per CustomBean: title, quantity, a dollar price, an optional status block and an
 * image loaded from the bean's URL. newView caches the row widgets in a holder set as the view's
 * tag, and holderView fills them from the row's bean on each bind.
 */
package com.norlalia.store.activity.source.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.adapter.SBaseAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.CustomBean;

import java.util.List;

public class CustomAdapter extends SBaseAdapter {

	public CustomAdapter(Context context, List<?> listData) {
		super(context, listData, R.layout.item_custom_layout);
	}

	@Override
	protected void newView(View view) {
		ViewHolder holder = new ViewHolder();
		holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
		holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);

		holder.quantity = (TextView) view.findViewById(R.id.quantity);
		holder.priceView = (TextView) view.findViewById(R.id.price);
		holder.status = (TextView) view.findViewById(R.id.status);
		holder.llStatus = (LinearLayout) view.findViewById(R.id.match);
		view.setTag(holder);
	}

	@Override
	protected void holderView(View view, Object rowData, int position) {
		final ViewHolder holder = (ViewHolder) view.getTag();
		CustomBean mb = (CustomBean) rowData;
		holder.tvTitle.setText(mb.title);
		holder.quantity.setText(mb.quantity + "");
		// The price gets a dollar sign in front, so a price of 12 shows as $12.
		holder.priceView.setText("$" + mb.price);
		String status=mb.getStatus();
		// The status block is hidden when CheckUtil.isNull reports the status as missing and shown
		// with its text otherwise; both branches set the visibility because a reused row keeps the
		// last one set on it.
		if(CheckUtil.isNull(status)){
			holder.llStatus.setVisibility(View.GONE);
		}else{
			holder.llStatus.setVisibility(View.VISIBLE);
			holder.status.setText(mb.getStatus());
			holder.status.setVisibility(View.VISIBLE);
		}
		// The image goes into the icon through the shared ImageLoaderUtil instance.
		ImageLoaderUtil.instance.displayMap(mb.imageUrl, holder.iconView);
	}

	class ViewHolder {
		TextView tvTitle, quantity, priceView, status;
		ImageView iconView;
		LinearLayout llStatus;
	}
}
