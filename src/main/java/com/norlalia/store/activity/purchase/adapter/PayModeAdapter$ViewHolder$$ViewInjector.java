/*
 * Binds the three child views of a PayModeAdapter row to its ViewHolder fields. ButterKnife
 * locates this class by its name when the holder's constructor calls ButterKnife.inject(this,
 * view); inject fills the fields, and reset clears them.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class PayModeAdapter$ViewHolder$$ViewInjector<T extends PayModeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row view, so the row layout must
    // contain all three ids. The quoted text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_pay_mode, "field 'ivPayMode'");
    target.ivPayMode = finder.castView(view, R.id.iv_pay_mode, "field 'ivPayMode'");
    view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
    target.tvPayMode = finder.castView(view, R.id.tv_pay_mode, "field 'tvPayMode'");
    view = finder.findRequiredView(source, R.id.rb_choose, "field 'rbChoose'");
    target.rbChoose = finder.castView(view, R.id.rb_choose, "field 'rbChoose'");
  }

  @Override public void reset(T target) {
    target.ivPayMode = null;
    target.tvPayMode = null;
    target.rbChoose = null;
  }
}
