/*
 * Binds AddPurchaseTipDialog's four view fields by resource id and sends clicks on the go-purchase
 * and continue views to its onClicks method; reset clears the fields. findRequiredView fails
 * during inject if a view is missing, so every id here must exist in the layout the dialog sets
 * before calling ButterKnife.inject.
 */
package com.norlalia.store.activity.purchase.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class AddPurchaseTipDialog$$ViewInjector<T extends AddPurchaseTipDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_go_purchase, "field 'tvGoPurchase' and method 'onClicks'");
    target.tvGoPurchase = finder.castView(view, R.id.tv_go_purchase, "field 'tvGoPurchase'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run onClicks
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClicks'");
    target.tvContinue = finder.castView(view, R.id.tv_continue, "field 'tvContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.tvContent = null;
    target.tvGoPurchase = null;
    target.tvContinue = null;
  }
}
