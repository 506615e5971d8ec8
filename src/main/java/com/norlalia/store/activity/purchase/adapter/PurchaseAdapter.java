/*
 * Builds supplier rows: each row gets a checkbox, a supplier name and a nested NListView that
 * shows products through a PurchaseProductAdapter. The constructor fills one list of three
 * placeholder strings, and the nested adapter of every row is built over that same list. A
 * recycled row keeps the nested adapter it already holds instead of creating a new one.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.library.widget.NListView;
import com.norlalia.store.R;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAdapter extends SBaseAdapter {

	/**
	 * Shared by all rows; filled once in the constructor with "Product Infomation0" to "Product
	 * Infomation2".
	 */
	List<String> productInfos = new ArrayList<String>();

	public PurchaseAdapter(Context context, List<?> data, int resourceId) {
		super(context, data, R.layout.item_purchase);
		for (int i = 0; i < 3; i++) {
			productInfos.add("Product Infomation" + i);
		}
	}

	@Override
	protected void newView(View view) {
		ViewHolder viewHolder = new ViewHolder(view);
		view.setTag(viewHolder);
	}

	@Override
	protected void holderView(View view, Object item, int position) {
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.checkbox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
					}
				});
		holder.tvSupplierName.setText("Suppliers Name");

		// A recycled row's nested list still carries the adapter set on an earlier bind. That
		// adapter is reused; a new one is built only for a fresh row view.
		PurchaseProductAdapter adapter = (PurchaseProductAdapter) holder.listview
				.getAdapter();
		if (adapter == null) {
			adapter = new PurchaseProductAdapter(context, productInfos,
					R.layout.item_purchase_product);			
		}
		Log.e("purchaselog", adapter.toString());
		holder.listview.setAdapter(adapter);

	}

	public class ViewHolder {
		@InjectView(R.id.checkbox)
		CheckBox checkbox;
		@InjectView(R.id.tv_supplier_name)
		TextView tvSupplierName;
		@InjectView(R.id.listview)
		NListView listview;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
