/*
 * Binds the checkbox, supplier name text and nested NListView of a PurchaseAdapter row to its
 * ViewHolder fields. Each id is looked up in the row view and cast to the field's type; a missing
 * id makes findRequiredView throw, and reset sets all three fields to null.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.NListView;
import com.norlalia.store.R;

public class PurchaseAdapter$ViewHolder$$ViewInjector<T extends PurchaseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.checkbox = null;
    target.tvSupplierName = null;
    target.listview = null;
  }
}
