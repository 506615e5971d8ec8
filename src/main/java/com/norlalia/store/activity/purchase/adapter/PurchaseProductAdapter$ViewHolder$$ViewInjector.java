/*
 * Binds the thirteen child views of a PurchaseProductAdapter row to its ViewHolder fields.
 * ButterKnife finds this injector by class name when the holder's constructor calls
 * ButterKnife.inject(this, view). inject looks each id up in the row view, casts it to the field
 * type and assigns it. reset sets all thirteen fields back to null so the holder drops its
 * references to the views.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mall.view.QuantityView;
import com.norlalia.store.R;

public class PurchaseProductAdapter$ViewHolder$$ViewInjector<T extends PurchaseProductAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if any of these ids is missing from the row view, findRequiredView
    // throws and none of the later fields is assigned. The quoted text is used only to name the
    // field in that error.
    view = finder.findRequiredView(source, R.id.cb_supplier, "field 'cbSupplier'");
    target.cbSupplier = finder.castView(view, R.id.cb_supplier, "field 'cbSupplier'");
    view = finder.findRequiredView(source, R.id.iv_pro, "field 'ivPro'");
    target.ivPro = finder.castView(view, R.id.iv_pro, "field 'ivPro'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_skus, "field 'tvSkus'");
    target.tvSkus = finder.castView(view, R.id.tv_skus, "field 'tvSkus'");
    view = finder.findRequiredView(source, R.id.ll_sku, "field 'llSku'");
    target.llSku = finder.castView(view, R.id.ll_sku, "field 'llSku'");
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    // castView returns the view as the field's type, here QuantityView, so the row layout must use
    // that view class for this id.
    target.quantity = finder.castView(view, R.id.quantity, "field 'quantity'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
  }

  /**
   * Clears the fields in the same order inject filled them.
   */
  @Override public void reset(T target) {
    target.cbSupplier = null;
    target.ivPro = null;
    target.tvProName = null;
    target.tvSkus = null;
    target.llSku = null;
    target.quantity = null;
    target.tvPrice = null;
    target.tvDelete = null;
    target.tvClear = null;
    target.etInput = null;
    target.llItem = null;
    target.tvSupplierName = null;
    target.ivChat = null;
  }
}
