/*
 * Binds the confirm-purchase screen's twelve layout views to the activity's fields and clears them
 * again. The inject method looks up each view by id, fails if one is missing, casts it to its
 * field's type and stores it on the target. Four of the views (address row, back, submit,
 * no-address prompt) also get a click listener that forwards to the target's onCLicks. The reset
 * method nulls all twelve fields so the activity drops its view references.
 */
package com.norlalia.store.activity.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class ConfirmPurchaseActivity$$ViewInjector<T extends com.norlalia.store.activity.purchase.ConfirmPurchaseActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, and the description string
   * is the text used in that error, so a layout without any one of these ids fails the whole
   * injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onCLicks'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    // The debouncing listener drops clicks that arrive too close together; all four clickable
    // views share onCLicks, which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCLicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onCLicks'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCLicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onCLicks'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCLicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress' and method 'onCLicks'");
    target.tvNoAddress = finder.castView(view, R.id.tv_no_address, "field 'tvNoAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCLicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_total_btn, "field 'llTotalBtn'");
    target.llTotalBtn = finder.castView(view, R.id.ll_total_btn, "field 'llTotalBtn'");
  }

  /**
   * Only the fields are cleared; the click listeners set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvPrice = null;
    target.back = null;
    target.title = null;
    target.btnSubmit = null;
    target.listview = null;
    target.tvNoAddress = null;
    target.scrollView = null;
    target.llTotalBtn = null;
  }
}
