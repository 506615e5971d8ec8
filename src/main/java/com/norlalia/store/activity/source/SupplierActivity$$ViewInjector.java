/*
 * Binds five widgets of the seller list screen into SupplierActivity's package-private fields, and
 * clears them again. inject looks up each id through the Butter Knife finder, which raises an
 * error naming the field when a required view is absent, then casts the view to the field's type;
 * reset sets every field back to null. SupplierActivity uses these fields from initActivity on, so
 * they must be bound before it runs.
 */
package com.norlalia.store.activity.source;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;

public class SupplierActivity$$ViewInjector<T extends SupplierActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (ListView) finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swiper'");
    target.swiper = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swiper'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'backBtn'");
    target.backBtn = (ImageView) finder.castView(view, R.id.back, "field 'backBtn'");
    view = (View) finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = (EditText) finder.castView(view, R.id.edittext, "field 'edittext'");
    // The tool_num view is a TextView, bound to toolLayout, where SupplierActivity shows the total
    // seller count.
    view = (View) finder.findRequiredView(source, R.id.tool_num, "field 'toolLayout'");
    target.toolLayout = (TextView) finder.castView(view, R.id.tool_num, "field 'toolLayout'");
  }

  @Override public void reset(T target) {
    target.content = null;
    target.swiper = null;
    target.backBtn = null;
    target.edittext = null;
    target.toolLayout = null;
  }
}
