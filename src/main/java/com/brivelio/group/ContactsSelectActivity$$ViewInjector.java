/*
 * Binds the contact picker's list, index side bar and letter popup into the activity's fields, and
 * routes both the back and done buttons to its onClicks handler, which tells them apart by view
 * id. findRequiredView fails with the quoted field or method text when the layout lacks a view.
 */
package com.brivelio.group;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenlelin.opp.im.widget.slidebar.SideBar;
import com.mall.R;

public class ContactsSelectActivity$$ViewInjector<T extends com.brivelio.group.ContactsSelectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'contactsList'");
    target.contactsList = (ListView) finder.castView(view, R.id.list, "field 'contactsList'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.sidrbar, "field 'sideBar'");
    target.sideBar = (SideBar) finder.castView(view, com.norlalia.store.R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.dialog, "field 'dialog'");
    target.dialog = (TextView) finder.castView(view, com.norlalia.store.R.id.dialog, "field 'dialog'");
    // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
    // double tap on back or done reaches onClicks once.
    view = finder.findRequiredView(source, com.norlalia.store.R.id.back_btn, "method 'onClicks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, com.norlalia.store.R.id.title_complete, "method 'onClicks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Clears only the three view fields; the button listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.contactsList = null;
    target.sideBar = null;
    target.dialog = null;
  }
}
