/*
 * Binds ExpressManageActivity's six views and wires the back arrow and publish button to its
 * OnClick method, following ButterKnife's injector contract. A view whose description names both a
 * field and a method is looked up once and serves both roles: it is cast into the field, then
 * given a debouncing click listener. reset clears all six fields.
 */
package com.norlalia.store.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;

public class ExpressManageActivity$$ViewInjector<T extends ExpressManageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view instance goes into back and then receives the listener, so the description
    // names both uses for the error message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tool_num, "field 'toolNum'");
    target.toolNum = finder.castView(view, R.id.tool_num, "field 'toolNum'");
    // Like back, tvPublish is both stored and wired to OnClick from a single lookup.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'OnClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only the activity's references are dropped; listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.content = null;
    target.swipeRefresh = null;
    target.toolNum = null;
    target.tvPublish = null;
  }
}
