/*
 * Binds the shipping screen's views to the matching fields of a ShippingActivity and sends clicks
 * on three views to its onClicks method, while reset clears those fields again. Each lookup
 * searches under source through the finder, which fails with the given message if the id is
 * missing. castView then converts the found view to the field's declared type. The text passed
 * with each call names the field or method the view serves, for that failure message.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.NListView;
import com.norlalia.store.R;

public class ShippingActivity$$ViewInjector<T extends com.norlalia.store.activity.order.ShippingActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.tv_order_nos,
				"field 'tvOrderNos'");
		target.tvOrderNos = finder.castView(view, R.id.tv_order_nos,
				"field 'tvOrderNos'");
		view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
		target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
		view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
		target.listview = finder
				.castView(view, R.id.listview, "field 'listview'");
		// The carrier view both fills tvCarryCompany and gets a click listener, so this one lookup
		// serves both and its message names the field and the method.
		view = finder.findRequiredView(source, R.id.tv_carry_company,
				"field 'tvCarryCompany' and method 'onClicks'");
		target.tvCarryCompany = finder.castView(view, R.id.tv_carry_company,
				"field 'tvCarryCompany'");
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// handled, so a quick double tap reaches onClicks once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicks(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
		target.etAddress = finder
				.castView(view, R.id.et_address, "field 'etAddress'");
		view = finder.findRequiredView(source, R.id.et_track_no, "field 'etTrackNo'");
		target.etTrackNo = finder.castView(view, R.id.et_track_no,
				"field 'etTrackNo'");
		// back and the confirm button have no field on the target; they are looked up only to
		// attach the click handler.
		view = finder.findRequiredView(source, R.id.back, "method 'onClicks'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicks(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_confirm_shipping,
				"method 'onClicks'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicks(p0);
			}
		});
	}

	@Override
	public void reset(T target) {
		// Only the fields are cleared; the click listeners stay on the views.
		target.title = null;
		target.tvOrderNos = null;
		target.tvState = null;
		target.listview = null;
		target.tvCarryCompany = null;
		target.etAddress = null;
		target.etTrackNo = null;
	}
}
