/*
 * Renders CustomBean entries as small rows that show a description and a matching value only when
 * these carry data. getView reuses a recycled row and its tagged, ButterKnife-bound holder, or
 * inflates item_custom_small and binds a new holder. It then toggles the two sections for each
 * item. Each branch sets visibility both ways, because a recycled row may still carry the state of
 * an earlier item.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.base.BasicAdapter;
import com.norlalia.store.bean.CustomBean;

import java.util.List;

public class CustomAdapter extends BasicAdapter<CustomBean> {
	public BasicActivity activity;

	public CustomAdapter(Context context, List<CustomBean> data) {
		super(context, data);
		// The context must be a BasicActivity, or this cast throws ClassCastException.
		activity = (BasicActivity) context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_custom_small,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CustomBean mainCustomization = data.get(position);
		// Whether the description row shows depends on getDesc, and the text shown is getDesc.
		if (CheckUtil.isNull(mainCustomization.getDesc())) {
			holder.tvProDesc.setVisibility(View.GONE);
		} else {
			holder.tvProDesc.setText(mainCustomization.getDesc());
			holder.tvProDesc.setVisibility(View.VISIBLE);
		}		
		
		// "00" counts as no matching value, the same as a value CheckUtil.isNull rejects. In that
		// case the whole llMatching container is hidden, not just the text.
		if (CheckUtil.isNull(mainCustomization.getMatching())
				|| "00".equals(mainCustomization.getMatching())) {
			holder.llMatching.setVisibility(View.GONE);
		} else {
			holder.tvMatching.setText(mainCustomization.getMatching());
			holder.llMatching.setVisibility(View.VISIBLE);
		}		
		return convertView;
	}

	public class ViewHolder {
		@InjectView(R.id.tv_pro_desc)
		TextView tvProDesc;
		@InjectView(R.id.tv_matching)
		TextView tvMatching;
		@InjectView(R.id.ll_matching)
		LinearLayout llMatching; 
		
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}

}
