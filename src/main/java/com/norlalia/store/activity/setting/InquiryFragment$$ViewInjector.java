/*
 * Binds InquiryFragment's list view and refresh layout for ButterKnife, with source being the
 * fragment's inflated view. Both ids are required. reset clears the two fields when the fragment's
 * view is destroyed.
 */
package com.norlalia.store.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;

public class InquiryFragment$$ViewInjector<T extends com.norlalia.store.activity.setting.InquiryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override public void reset(T target) {
    target.content = null;
    target.swipeRefresh = null;
  }
}
