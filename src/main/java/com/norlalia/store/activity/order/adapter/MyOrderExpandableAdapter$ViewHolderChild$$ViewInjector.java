/*
 * Connects each view in an order product row to the matching field of a ViewHolderChild. inject
 * looks up every required view in the source by resource id and casts it to the field's widget
 * type before assigning it. reset sets the same twelve fields back to null, so the holder no
 * longer points at the views. The generic bound lets one injector serve ViewHolderChild or any
 * subclass of it.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

// Generated code from Butter Knife. Do not modify!
public class MyOrderExpandableAdapter$ViewHolderChild$$ViewInjector<T extends MyOrderExpandableAdapter.ViewHolderChild> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife.inject in the holder's constructor reaches this method. Each findRequiredView call
   * fails when the source has no view with that id, and the quoted field description names the
   * field in that error. Each lookup-and-assign pair is independent of the others, so their order
   * has no effect.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pro, "field 'ivPro'");
    target.ivPro = finder.castView(view, R.id.iv_pro, "field 'ivPro'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.tv_skus, "field 'tvSkus'");
    target.tvSkus = finder.castView(view, R.id.tv_skus, "field 'tvSkus'");
    view = finder.findRequiredView(source, R.id.tv_pro_price, "field 'tvProPrice'");
    target.tvProPrice = finder.castView(view, R.id.tv_pro_price, "field 'tvProPrice'");
    view = finder.findRequiredView(source, R.id.ll_img_pro_name_qty_sku_pri, "field 'llImgProNameQtySkuPri'");
    target.llImgProNameQtySkuPri = finder.castView(view, R.id.ll_img_pro_name_qty_sku_pri, "field 'llImgProNameQtySkuPri'");
    // vProDivider is declared as a plain View, so the found view is stored without a castView
    // step. vGroupDivider below is handled the same way.
    view = finder.findRequiredView(source, R.id.v_pro_divider, "field 'vProDivider'");
    target.vProDivider = view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_cancel_or_disputes, "field 'btnCancelOrDisputes'");
    target.btnCancelOrDisputes = finder.castView(view, R.id.btn_cancel_or_disputes, "field 'btnCancelOrDisputes'");
    view = finder.findRequiredView(source, R.id.btn_pay_retruned_confirm, "field 'btnPayRetrunedConfirm'");
    target.btnPayRetrunedConfirm = finder.castView(view, R.id.btn_pay_retruned_confirm, "field 'btnPayRetrunedConfirm'");
    view = finder.findRequiredView(source, R.id.ll_total_cancel_pay, "field 'llTotalCancelPay'");
    target.llTotalCancelPay = finder.castView(view, R.id.ll_total_cancel_pay, "field 'llTotalCancelPay'");
    view = finder.findRequiredView(source, R.id.v_group_divider, "field 'vGroupDivider'");
    target.vGroupDivider = view;
  }

  /**
   * Clears exactly the fields that inject fills. A field added to one method must be added to the
   * other, or the holder keeps a view reference after reset.
   */
  @Override public void reset(T target) {
    target.ivPro = null;
    target.tvProName = null;
    target.tvQuantity = null;
    target.tvSkus = null;
    target.tvProPrice = null;
    target.llImgProNameQtySkuPri = null;
    target.vProDivider = null;
    target.tvPrice = null;
    target.btnCancelOrDisputes = null;
    target.btnPayRetrunedConfirm = null;
    target.llTotalCancelPay = null;
    target.vGroupDivider = null;
  }
}
