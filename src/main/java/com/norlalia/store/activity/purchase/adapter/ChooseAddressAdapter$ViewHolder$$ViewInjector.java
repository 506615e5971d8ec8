/*
 * Binds the eight views of one address row to a ChooseAddressAdapter.ViewHolder and nulls them
 * again on reset. The holder's constructor triggers inject through ButterKnife.inject, with the
 * row view as the source. findRequiredView fails and names the field if the row layout lacks an
 * id. castView converts each view to its declared type, for example checkbox into a CheckBox.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ChooseAddressAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.purchase.adapter.ChooseAddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is scoped to the single row view passed as source, so the holders of different
   * rows never share views.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress'");
    target.llChooseAddress = finder.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
  }

  /**
   * Clears every field that inject set, leaving the holder with no view references.
   */
  @Override public void reset(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivArrow = null;
    target.checkBox = null;
    target.llAddress = null;
    target.llChooseAddress = null;
    target.ivEdit = null;
  }
}
