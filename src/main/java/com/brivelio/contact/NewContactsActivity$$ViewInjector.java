/*
 * Binds NewContactsActivity's back button, expandable list, progress bar and "new" text view by id
 * when ButterKnife.inject runs, casting each to its field's type. The list id comes from a
 * different R class than the other three, yet it must still be found in the same layout. reset
 * nulls all four fields; no listeners are set here, so the activity attaches them itself.
 */
package com.brivelio.contact;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class NewContactsActivity$$ViewInjector<T extends NewContactsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, com.mall.R.id.list, "field 'listview'");
    target.listview = finder.castView(view, com.mall.R.id.list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.new_add, "field 'newAdd'");
    target.newAdd = finder.castView(view, R.id.new_add, "field 'newAdd'");
  }

  @Override public void reset(T target) {
    target.backBtn = null;
    target.listview = null;
    target.loading = null;
    target.newAdd = null;
  }
}
