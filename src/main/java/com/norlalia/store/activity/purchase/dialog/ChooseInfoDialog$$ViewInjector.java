/*
 * Binds the views in a ChooseInfoDialog's layout to its fields by resource id, and hooks the
 * decrement and increment buttons to the dialog's remove and add methods. inject must run after
 * the dialog's layout is set, because every lookup is required. reset clears the same twelve
 * fields so the dialog stops holding the views.
 */
package com.norlalia.store.activity.purchase.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mall.view.QuantityView;
import com.norlalia.store.R;
import com.norlalia.store.view.cloudtag.TagView;

public class ChooseInfoDialog$$ViewInjector<T extends ChooseInfoDialog> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted description if the
   * view is absent, and castView then converts the view to the field's declared type. The single
   * local view is reused for each lookup, so each listener is attached to the view found just
   * before it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tagview_sku_name, "field 'tagviewSkuName'");
    target.tagviewSkuName = finder.castView(view, R.id.tagview_sku_name, "field 'tagviewSkuName'");
    view = finder.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'remove'");
    target.tvRemove = finder.castView(view, R.id.tv_remove, "field 'tvRemove'");
    // The listener goes on the tv_remove view just found. The debouncing base class ignores clicks
    // that come too close together, so a quick double tap lowers the count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.remove();
      }
    });
    view = finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity'");
    target.etQuantity = finder.castView(view, R.id.et_quantity, "field 'etQuantity'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'add'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.add();
      }
    });
    // quantity is the QuantityView widget. It is separate from the etQuantity text that add and
    // remove change.
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.quantity, "field 'quantity'");
    // tv_confirm gets no listener here, because the dialog sets its own in initDialog.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  /**
   * Only the field references are cleared. Listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvNo = null;
    target.tvPrice = null;
    target.gridview = null;
    target.tvStock = null;
    target.tagviewSkuName = null;
    target.tvRemove = null;
    target.etQuantity = null;
    target.tvAdd = null;
    target.quantity = null;
    target.tvConfirm = null;
  }
}
