/*
 * Binds the back and title views of a SkuActivity from the given source into its fields, and reset
 * clears them again; inject must run before either field is used.
 */
package com.norlalia.store.activity.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class SkuActivity$$ViewInjector<T extends SkuActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Drops both view references so the activity no longer holds them after reset.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
  }
}
