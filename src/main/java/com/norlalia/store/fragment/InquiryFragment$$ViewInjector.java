/*
 * Binds the four view fields of an InquiryFragment to views in its inflated layout, and later
 * clears them. inject finds each id through the Finder's required lookup, which throws when the
 * view is absent, then casts the view to the field's type.
 */
package com.norlalia.store.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class InquiryFragment$$ViewInjector<T extends InquiryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
    target.tool = finder.castView(view, R.id.tool, "field 'tool'");
  }

  /**
   * Nulls the same four fields that inject set, so the fragment holds no views after its view is
   * destroyed.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.content = null;
    target.swipeRefresh = null;
    target.tool = null;
  }
}
