/*
 * Wires ContactsActivity's views when ButterKnife.inject runs. Six fields are looked up in the
 * source and cast to their declared types. The search and back buttons get listeners that forward
 * to target.onClick. Ids come from two R classes, and each view must exist in the layout the
 * activity inflates. reset nulls the six fields but leaves both click listeners in place.
 */
package com.brivelio.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenlelin.opp.im.widget.slidebar.SideBar;
import com.library.widget.swipe.SwipeMenuListView;
import com.mall.R;

public class ContactsActivity$$ViewInjector<T extends ContactsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'contactsList'");
    target.contactsList = finder.castView(view, R.id.list, "field 'contactsList'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, com.norlalia.store.R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, com.norlalia.store.R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.title_str, "field 'titleStr'");
    target.titleStr = finder.castView(view, com.norlalia.store.R.id.title_str, "field 'titleStr'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content, "field 'contentView'");
    // Bound as a method, not a field: the view only receives a listener and is not stored on the
    // target.
    view = finder.findRequiredView(source, com.norlalia.store.R.id.chat_search, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons go to the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.norlalia.store.R.id.back_btn, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in inject remain on their views.
   */
  @Override public void reset(T target) {
    target.contactsList = null;
    target.sideBar = null;
    target.dialog = null;
    target.titleStr = null;
    target.titleView = null;
    target.contentView = null;
  }
}
