/*
 * Connects a ProductManagerActivity to its layout. inject looks up the back icon, title, list,
 * refresh layout, counter texts and publish text by id and casts each into the matching field. It
 * sends clicks on back and publish to the activity's OnClick, and reset sets all seven fields to
 * null.
 */
package com.norlalia.store.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ProductManagerActivity$$ViewInjector<T extends com.norlalia.store.activity.setting.ProductManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener is set on the same view just stored in back; OnClick switches on the view id to
    // choose between finishing and publishing.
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
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tool_num, "field 'toolNum'");
    target.toolNum = finder.castView(view, R.id.tool_num, "field 'toolNum'");
    view = finder.findRequiredView(source, R.id.tool_type, "field 'toolType'");
    target.toolType = finder.castView(view, R.id.tool_type, "field 'toolType'");
    // The view with id tv_publish is stored under the field name toolPublish, so the id and field
    // names differ here.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'toolPublish' and method 'OnClick'");
    target.toolPublish = finder.castView(view, R.id.tv_publish, "field 'toolPublish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
  }

  /**
   * Only fields are cleared; the listeners stay on the views, each holding the target it was
   * created with.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.content = null;
    target.swipeRefresh = null;
    target.toolNum = null;
    target.toolType = null;
    target.toolPublish = null;
  }
}
