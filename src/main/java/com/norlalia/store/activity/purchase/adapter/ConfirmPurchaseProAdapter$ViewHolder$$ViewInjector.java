/*
 * Binds the six views of one ConfirmPurchaseProAdapter row (product image, name, quantity, code,
 * price and the container that holds them) to its ViewHolder. inject finds each id in source,
 * casts it and stores it on target, and reset nulls the same fields.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ConfirmPurchaseProAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.purchase.adapter.ConfirmPurchaseProAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the row layout lacks the id, and castView fails on a type
   * mismatch. The quoted field name appears in the failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_pro, "field 'ivPro'");
    target.ivPro = (ImageView) finder.castView(view, R.id.iv_pro, "field 'ivPro'");
    view = (View) finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = (TextView) finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = (View) finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = (TextView) finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    view = (View) finder.findRequiredView(source, R.id.tv_skus, "field 'tvSkus'");
    target.tvSkus = (TextView) finder.castView(view, R.id.tv_skus, "field 'tvSkus'");
    view = (View) finder.findRequiredView(source, R.id.tv_pro_price, "field 'tvProPrice'");
    target.tvProPrice = (TextView) finder.castView(view, R.id.tv_pro_price, "field 'tvProPrice'");
    view = (View) finder.findRequiredView(source, R.id.ll_img_pro_name_qty_sku_pri, "field 'llImgProNameQtySkuPri'");
    target.llImgProNameQtySkuPri = (LinearLayout) finder.castView(view, R.id.ll_img_pro_name_qty_sku_pri, "field 'llImgProNameQtySkuPri'");
  }

  /**
   * Clears the six fields that inject set.
   */
  @Override public void reset(T target) {
    target.ivPro = null;
    target.tvProName = null;
    target.tvQuantity = null;
    target.tvSkus = null;
    target.tvProPrice = null;
    target.llImgProNameQtySkuPri = null;
  }
}
