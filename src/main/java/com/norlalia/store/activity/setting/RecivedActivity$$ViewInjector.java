/*
 * Connects a RecivedActivity to its layout. inject stores the back icon, title, two indicator
 * views and the radio group into the activity's fields and routes back clicks to OnClick. reset
 * nulls all five fields.
 */
package com.norlalia.store.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class RecivedActivity$$ViewInjector<T extends com.norlalia.store.activity.setting.RecivedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_express, "field 'vExpress'");
    // vExpress and vProduct are plain View fields, so the found view is stored without a cast.
    target.vExpress = view;
    view = finder.findRequiredView(source, R.id.v_product, "field 'vProduct'");
    target.vProduct = view;
    view = finder.findRequiredView(source, R.id.top_radio, "field 'group'");
    target.group = finder.castView(view, R.id.top_radio, "field 'group'");
  }

  /**
   * The back listener stays attached after reset.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.vExpress = null;
    target.vProduct = null;
    target.group = null;
  }
}
