/*
 * Binds SearchActivity's seven view fields to the views found by id in the given source, and sends
 * clicks on the back and category views to the activity's onClicks method. The inject method must
 * run before the activity reads any of these fields. The reset method sets the same seven fields
 * back to null.
 */
package com.norlalia.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class SearchActivity$$ViewInjector<T extends com.norlalia.store.activity.SearchActivity>
    implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and the description string names
   * the field and method for that error. castView then converts the found view to the field's
   * declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClicks'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a quick double tap calls onClicks only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClicks'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    // The text field and the tag views get no listeners here; SearchActivity.initData attaches
    // those itself.
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    view = finder.findRequiredView(source, R.id.tagview_history_key, "field 'tagviewHistoryKey'");
    target.tagviewHistoryKey = finder.castView(view, R.id.tagview_history_key, "field 'tagviewHistoryKey'");
    view = finder.findRequiredView(source, R.id.tagview_hot_key, "field 'tagviewHotKey'");
    target.tagviewHotKey = finder.castView(view, R.id.tagview_hot_key, "field 'tagviewHotKey'");
    view = finder.findRequiredView(source, R.id.ll_category_key, "field 'llCategoryKey'");
    target.llCategoryKey = finder.castView(view, R.id.ll_category_key, "field 'llCategoryKey'");
    view = finder.findRequiredView(source, R.id.tagview_no_category_key, "field 'tagviewNoCategoryKey'");
    target.tagviewNoCategoryKey = finder.castView(view, R.id.tagview_no_category_key, "field 'tagviewNoCategoryKey'");
  }

  /**
   * The injector sets up no other state, so clearing the fields is enough for reset.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvCategory = null;
    target.edittext = null;
    target.tagviewHistoryKey = null;
    target.tagviewHotKey = null;
    target.llCategoryKey = null;
    target.tagviewNoCategoryKey = null;
  }
}
