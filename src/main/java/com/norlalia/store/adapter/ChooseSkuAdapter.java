/*
 * Lists SKU options as radio buttons inside a ChooseInfoDialog. SBaseAdapter calls newView to
 * create and tag a ViewHolder, then holderView to fill it from a SkuBean. A click records the
 * tapped position in curPosition and copies that SKU's stock, code and image into the dialog's
 * views. It then marks only that bean as checked and redraws the list, so the checked state lives
 * in the beans, not in the buttons.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.dialog.ChooseInfoDialog;
import com.norlalia.store.bean.SkuBean;

import java.util.List;

public class ChooseSkuAdapter extends SBaseAdapter {

	ChooseInfoDialog mChooseInfoDialog;
	/**
	 * Stays -1 until a button is clicked, then holds the index of the last tapped item.
	 */
	public int curPosition = -1;

	public ChooseSkuAdapter(Context context, List<?> data, int resourceId,
			ChooseInfoDialog mChooseInfoDialog) {
		// The resourceId argument is not passed on; the row layout is always item_sku_name.
		super(context, data, R.layout.item_sku_name);
		this.mChooseInfoDialog = mChooseInfoDialog;
	}

	@Override
	protected void newView(View convertView) {
		ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
	}

	@Override
	protected void holderView(View convertView, Object itemObject, int position) {
		final SkuBean bean = (SkuBean) itemObject;
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.radioButton.setId(position);
		holder.radioButton.setText(bean.getSkuName());
		holder.radioButton.setChecked(bean.isCheck());
		// The position goes into the tag so the listener can tell which item was tapped, even
		// after the row has been recycled for another position.
		holder.radioButton.setTag(position);
		holder.radioButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				curPosition = (Integer) v.getTag();
				// The bean is read again from the adapter's data by the tagged position, rather
				// than taken from the one captured at bind time.
				SkuBean bean = (SkuBean) data.get(curPosition);
				mChooseInfoDialog.tvStock.setText("No:" + bean.getSkuStock());
				mChooseInfoDialog.tvNo.setText(bean.getSkuCode());
				ImageLoaderUtil.instance.displayDefaultWhite(bean.getSkuImg(),
						mChooseInfoDialog.ivIcon);
				
				// Setting every other bean to unchecked keeps the selection exclusive.
				// notifyDataSetChanged then rebinds each button's checked state from its bean.
				for(int i = 0; i < data.size(); i++){
					if(i == curPosition){
						((SkuBean)data.get(i)).setIsCheck(true);
					}else{
						((SkuBean)data.get(i)).setIsCheck(false);
					}
				} 
				
				notifyDataSetChanged();
			}
		});
	}

	static class ViewHolder {
		@InjectView(R.id.radiobutton)
		RadioButton radioButton;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}
}
