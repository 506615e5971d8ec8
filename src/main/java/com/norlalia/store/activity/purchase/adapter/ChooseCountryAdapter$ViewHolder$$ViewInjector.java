/*
 * Binds the single country-name TextView of a ChooseCountryAdapter row to its holder and nulls it
 * on reset. Binding fails, naming the field, if the row lacks tv_country_name.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ChooseCountryAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.purchase.adapter.ChooseCountryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName'");
    target.tvCountryName = finder.castView(view, R.id.tv_country_name, "field 'tvCountryName'");
  }

  @Override public void reset(T target) {
    target.tvCountryName = null;
  }
}
