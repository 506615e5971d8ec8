/*
 * Binds ClassifyActivity's back button, title and list views by id onto its fields, and routes
 * back taps to onClicks through a debouncing listener. reset nulls the same three fields.
 */
package com.norlalia.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class ClassifyActivity$$ViewInjector<T extends com.norlalia.store.activity.ClassifyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClicks'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.listview = null;
  }
}
