/*
 * Binds the list and the cancel and confirm views of ChooseDeliveryMeThodDialog by id, and
 * attaches debounced listeners to both buttons that forward to onClicks; reset nulls the three
 * fields. A missing id makes findRequiredView fail during inject, which the dialog's constructor
 * calls right after setContentView.
 */
package com.norlalia.store.activity.purchase.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class ChooseDeliveryMeThodDialog$$ViewInjector<T extends ChooseDeliveryMeThodDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClicks'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClicks'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Clears the field references only; the listeners attached in inject remain on the views.
   */
  @Override public void reset(T target) {
    target.listview = null;
    target.cancel = null;
    target.confirm = null;
  }
}
