/*
 * Binds the four views CustomAttributeActivity uses as fields, by resource id, casting each one to
 * its field type. It also routes clicks on the back view to the activity's onClicks. reset nulls
 * the same four fields.
 */
package com.norlalia.store.activity.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class CustomAttributeActivity$$ViewInjector<T extends CustomAttributeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClicks'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on back calls
    // onClicks once.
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
    view = finder.findRequiredView(source, R.id.lv_attr, "field 'lvAttr'");
    target.lvAttr = finder.castView(view, R.id.lv_attr, "field 'lvAttr'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  /**
   * Clears every field set in inject, leaving the activity with no view references.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.lvAttr = null;
    target.tvRight = null;
  }
}
