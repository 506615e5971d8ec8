/*
 * Binds the group-creation screen's back button, expandable contact list, loading spinner and
 * confirm button into the activity. It wires no clicks, because the activity sets its own listener
 * on both buttons.
 */
package com.brivelio.group;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class CreateGroupActivity$$ViewInjector<T extends com.brivelio.group.CreateGroupActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout that lacks any of these ids fails during injection and
    // the error names the field.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = (ImageView) finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, com.mall.R.id.list, "field 'listview'");
    target.listview = (ExpandableListView) finder.castView(view, com.mall.R.id.list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (ProgressBar) finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, com.mall.R.id.ok_btn, "field 'newAdd'");
    target.newAdd = (TextView) finder.castView(view, com.mall.R.id.ok_btn, "field 'newAdd'");
  }

  /**
   * Nulls all four view fields.
   */
  @Override public void reset(T target) {
    target.backBtn = null;
    target.listview = null;
    target.loading = null;
    target.newAdd = null;
  }
}
