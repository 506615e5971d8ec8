/*
 * Binds the five view fields of a WishFragment to views in its inflated layout, and later clears
 * them. inject finds each id through the Finder's required lookup, which throws when the view is
 * absent, then casts the view to the field's declared type.
 */
package com.norlalia.store.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class WishFragment$$ViewInjector<T extends WishFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
    target.tool = finder.castView(view, R.id.tool, "field 'tool'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Nulls the same five fields that inject set, so the fragment keeps no references to views after
   * its view is destroyed.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.tool = null;
    target.content = null;
    target.swipeRefresh = null;
  }
}
