/*
 * Binds a SetProNumDialog's cancel and confirm buttons, button row, divider and number field by
 * id. Cancel clicks are routed to onCancel and confirm clicks to onConfirm through debounced
 * listeners. reset nulls the five fields.
 */
package com.norlalia.store.activity.purchase.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class SetProNumDialog$$ViewInjector<T extends SetProNumDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    // vDivider is declared as a plain View, so it is assigned without a cast.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
  }

  @Override public void reset(T target) {
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llBtn = null;
    target.vDivider = null;
    target.etNum = null;
  }
}
