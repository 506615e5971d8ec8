/*
 * Wires DisputeOrderActivity's views to its fields and routes its back-button clicks. inject looks
 * up each required view by resource id in source, casts it and stores it on target, so it must run
 * before the activity touches title, expandablelistview or swipeRefresh. reset nulls those three
 * fields again.
 */
package com.norlalia.store.activity.order;

import android.view.View;

import com.norlalia.store.R;

public class DisputeOrderActivity$$ViewInjector<T extends com.norlalia.store.activity.order.DisputeOrderActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.expandablelistview, "field 'expandablelistview'");
    target.expandablelistview = finder.castView(view, R.id.expandablelistview, "field 'expandablelistview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    // The back view is only looked up to attach a listener and is not kept in a field, which is
    // why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClicks'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.expandablelistview = null;
    target.swipeRefresh = null;
  }
}
