/*
 * Binds the two header sections, llNum and llSupplierMsg, to the views found by id in the source.
 * findRequiredView fails if either id is absent, and reset sets both fields back to null.
 */
package com.norlalia.store.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class SupplierDetailActivity$$ViewInjector<T extends com.norlalia.store.activity.SupplierDetailActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view = finder.findRequiredView(source, R.id.ll_supplier_msg, "field 'llSupplierMsg'");
    target.llSupplierMsg = finder.castView(view, R.id.ll_supplier_msg, "field 'llSupplierMsg'");
  }

  @Override public void reset(T target) {
    target.llNum = null;
    target.llSupplierMsg = null;
  }
}
