/*
 * Binds ProductActivity's five view fields to their layout views and clears them again. inject
 * looks up each view by id with findRequiredView, which fails with the given field description
 * when the id is absent, then casts it to the field's type. reset sets the same five fields back
 * to null, so they must not be used after it.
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

public class ProductActivity$$ViewInjector<T extends ProductActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // The tool_num view is stored in toolLayout, which ProductActivity uses as the text showing
    // the item count.
    view = finder.findRequiredView(source, R.id.tool_num, "field 'toolLayout'");
    target.toolLayout = finder.castView(view, R.id.tool_num, "field 'toolLayout'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swipe_container, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    view = finder.findRequiredView(source, R.id.back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back, "field 'backBtn'");
  }

  @Override public void reset(T target) {
    target.content = null;
    target.toolLayout = null;
    target.swiper = null;
    target.edittext = null;
    target.backBtn = null;
  }
}
