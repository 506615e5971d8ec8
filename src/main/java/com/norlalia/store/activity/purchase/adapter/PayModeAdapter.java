/*
 * Lists payment methods as a single-choice list of radio rows. The id of the chosen method is kept
 * in curPaymentMethodId. When a row's button becomes checked, that row's id is stored and the
 * whole list is rebound, so every row recomputes its checked state from the stored id and only the
 * matching row stays checked.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.bean.ChoosePayModeBean;

import java.util.List;

public class PayModeAdapter extends SBaseAdapter {

	public PayModeAdapter(Context context, List<?> data, int resourceId) {
		super(context, data, R.layout.item_pay_mode);
	}

	@Override
	protected void newView(View view) {
		ViewHolder viewHolder = new ViewHolder(view);

		view.setTag(viewHolder);
	}

	/**
	 * Payment method id of the selected row; -1 until a button is first checked. A row is shown
	 * checked only when its method id equals this value.
	 */
	public int curPaymentMethodId = -1;

	@Override
	protected void holderView(View view, Object item, int position) {
		ViewHolder holder = (ViewHolder) view.getTag();
		final ChoosePayModeBean.PaymentMethodsEntity bean = (ChoosePayModeBean.PaymentMethodsEntity) item;
		holder.tvPayMode.setText(bean.getPaymentMethodName());
		// The button's tag carries the method id that the check listener reads back. It is set
		// before setChecked, so a listener left on a recycled button from an earlier binding reads
		// the id of the row now bound.
		holder.rbChoose.setTag(bean.getPaymentMethodId());
		if (curPaymentMethodId == bean.getPaymentMethodId()) {
			holder.rbChoose.setChecked(true);
		} else {
			holder.rbChoose.setChecked(false);
		}

		holder.rbChoose
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Unchecking fires this listener too; only the checked transition updates
						// the selection.
						if (!isChecked) {
							return;
						}
						curPaymentMethodId = (int) buttonView.getTag();
						// Rebinding every row unchecks the previously selected button. Without it,
						// two rows could show as checked.
						notifyDataSetChanged();
					}
				});

	}

	static class ViewHolder {
		@InjectView(R.id.iv_pay_mode)
		ImageView ivPayMode;
		@InjectView(R.id.tv_pay_mode)
		TextView tvPayMode;
		@InjectView(R.id.rb_choose)
		RadioButton rbChoose;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
