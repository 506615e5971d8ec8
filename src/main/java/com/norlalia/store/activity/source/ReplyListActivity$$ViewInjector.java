/*
 * Binds ReplyListActivity's title and editText fields and routes clicks on the send and back views
 * to its OnClick method. Both handlers go through ButterKnife's debouncing listener before calling
 * OnClick with the clicked view, which OnClick tells apart by id. reset clears only the two
 * fields; the click listeners stay set on the views.
 */
package com.norlalia.store.activity.source;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class ReplyListActivity$$ViewInjector<T extends ReplyListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    // The description names the method, so a missing btn_send view is reported against OnClick.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.editText = null;
  }
}
