/*
 * Binds the nine view fields of a GroupDetailActivity to views in its layout. inject looks up each
 * view by id in the source, requires it to be present, casts it to the type of the field it is
 * assigned to and stores it. reset sets the same nine fields back to null.
 */
package com.brivelio.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.library.widget.NGridView;
import com.mall.R;

public class GroupDetailActivity$$ViewInjector<T extends GroupDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes a description such as "field 'gridView'", which the finder uses to name the
   * field when the view is missing or its type does not match. The order of the pairs does not
   * matter, since each one is independent.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // gridview resolves through com.mall.R, while the other ids here are qualified with
    // com.norlalia.store.R. This matches the ids used on the fields' annotations.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    // castView takes its target type from the field, so gridview must be an NGridView in the
    // layout and the other views must match ImageView, TextView, ToggleButton, LinearLayout,
    // Button or RelativeLayout.
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, com.norlalia.store.R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.notice_toggle, "field 'notice'");
    target.notice = finder.castView(view, com.norlalia.store.R.id.notice_toggle, "field 'notice'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.clear_record, "field 'clearRecord'");
    target.clearRecord = finder.castView(view, com.norlalia.store.R.id.clear_record, "field 'clearRecord'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.quite, "field 'quite'");
    target.quite = finder.castView(view, com.norlalia.store.R.id.quite, "field 'quite'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, com.norlalia.store.R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.layout_group_name, "field 'layoutName'");
    target.layoutName = finder.castView(view, com.norlalia.store.R.id.layout_group_name, "field 'layoutName'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.open_zxing, "field 'openZxing'");
    target.openZxing = finder.castView(view, com.norlalia.store.R.id.open_zxing, "field 'openZxing'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.back_btn, "field 'back'");
    target.back = finder.castView(view, com.norlalia.store.R.id.back_btn, "field 'back'");
  }

  /**
   * Clears every field that inject set, so the target keeps no references to views after it is
   * unbound.
   */
  @Override public void reset(T target) {
    target.gridView = null;
    target.groupName = null;
    target.notice = null;
    target.clearRecord = null;
    target.quite = null;
    target.loading = null;
    target.layoutName = null;
    target.openZxing = null;
    target.back = null;
  }
}
