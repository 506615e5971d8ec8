/*
 * Wires MyOrderActivity's views to its fields and connects the back button to onClicks. inject
 * looks up each required view by id in source, casts it and assigns it to target, so it must run
 * before those fields are used. reset clears all four fields.
 */
package com.norlalia.store.activity.order;

import android.view.View;

import com.norlalia.store.R;

public class MyOrderActivity$$ViewInjector<T extends com.norlalia.store.activity.order.MyOrderActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here the back view is both stored in a field and given a click listener, so one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClicks'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener is attached to the view just found for back, before view is reused for the next
    // lookup.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.indicator = null;
    target.viewpager = null;
  }
}
