/*
 * Binds the title, the right-hand button and the edit box of InputActivity by resource id. It
 * sends clicks on both the right-hand button and the back view to OnClcik. The back view gets only
 * a click listener and no field, which is why reset nulls three fields.
 */
package com.norlalia.store.activity.source;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class InputActivity$$ViewInjector<T extends InputActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClcik'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores rapid repeated taps, so one confirm tap cannot call OnClcik
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClcik(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.eidttext, "field 'eidttext'");
    target.eidttext = finder.castView(view, R.id.eidttext, "field 'eidttext'");
    // Only the click handler is wired for back; the view itself is not kept on the target.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClcik'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClcik(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.tvRight = null;
    target.eidttext = null;
  }
}
