/*
 * Shows one row per ProductBean with its short name, an optional minimum order, an optional match
 * percentage, a dollar FOB price per unit and an image from its media URL. newView caches the
 * widgets in a holder kept as the view's tag, and holderView fills them on each bind.
 */
package com.norlalia.store.activity.source.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.adapter.SBaseAdapter;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.ProductBean;

import java.util.List;

public class ProductAdapter extends SBaseAdapter {

	public ProductAdapter(Context context, List<?> listData) {
		super(context, listData, R.layout.item_product_layout);
	}

	@Override
	protected void newView(View view) {
		ViewHolder holder = new ViewHolder();
		holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
		holder.tvOrder = (TextView) view.findViewById(R.id.tv_order);
		holder.tvMatch = (TextView) view.findViewById(R.id.tv_match);
		holder.tvPrice = (TextView) view.findViewById(R.id.tv_fobprice);
		holder.tvUnit = (TextView) view.findViewById(R.id.tv_unit);
		holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);

		holder.match = (LinearLayout) view.findViewById(R.id.match);
		holder.order = (LinearLayout) view.findViewById(R.id.order);
		view.setTag(holder);
	}

	@Override
	protected void holderView(View view, Object rowData, int position) {
		final ViewHolder holder = (ViewHolder) view.getTag();
		ProductBean mb = (ProductBean) rowData;
		holder.tvTitle.setText(mb.shortName);
		// The minimum order row appears only when minOrder is set, followed by the unit, so 100
		// and pcs give 100 pcs.
		if (mb.minOrder != null) {
			holder.tvOrder.setText(mb.minOrder + " " + mb.unit);
			holder.order.setVisibility(View.VISIBLE);
		} else {
			holder.order.setVisibility(View.GONE);
		}
		// A matching value that is null or exactly "00" hides the match row; any other value is
		// shown with a percent sign, so 85 reads 85%.
		if ((mb.matching != null) && !"00".equals(mb.matching)) {
			holder.match.setVisibility(View.VISIBLE);
			holder.tvMatch.setText(mb.matching + "%");
		} else {
			holder.match.setVisibility(View.GONE);
		}

		// Price and unit are joined as dollar sign, price, slash, unit, so 12.5 and pcs give
		// $12.5/pcs.
		holder.tvPrice.setText("$" + mb.fobPrice + "/" + mb.unit);
		ImageLoaderUtil.instance.displayMap(mb.mediaUrl, holder.iconView);
	}

	class ViewHolder {
		TextView tvTitle, tvOrder, tvMatch, tvPrice, tvUnit;
		ImageView iconView;
		LinearLayout match, order;
	}
}
