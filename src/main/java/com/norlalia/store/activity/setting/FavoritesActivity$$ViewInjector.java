/*
 * Binds the favorites screen's views to FavoritesActivity's fields and wires its back button, for
 * ButterKnife to run when the activity calls ButterKnife.inject. inject looks up each id in
 * source, casts it to the field's declared type and stores it. reset later sets the same eight
 * fields back to null, so the activity stops holding its views.
 */
package com.norlalia.store.activity.setting;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class FavoritesActivity$$ViewInjector<T extends com.norlalia.store.activity.setting.FavoritesActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous click listener below can capture it. findRequiredView fails
   * when an id is absent from source, so every id here must exist in the inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_express_trading, "field 'rbExpressTrading'");
    target.rbExpressTrading = finder.castView(view, R.id.rb_express_trading, "field 'rbExpressTrading'");
    view = finder.findRequiredView(source, R.id.rb_products, "field 'rbProducts'");
    target.rbProducts = finder.castView(view, R.id.rb_products, "field 'rbProducts'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Routes back-button clicks to target.onClick through ButterKnife's debouncing listener, which
    // drops a click that follows another too quickly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_express, "field 'vExpress'");
    // vExpress and vProduct are plain View fields, so they are stored without a cast.
    target.vExpress = view;
    view = finder.findRequiredView(source, R.id.v_product, "field 'vProduct'");
    target.vProduct = view;
  }

  @Override public void reset(T target) {
    target.rbExpressTrading = null;
    target.rbProducts = null;
    target.radiogroup = null;
    target.viewpager = null;
    target.back = null;
    target.title = null;
    target.vExpress = null;
    target.vProduct = null;
  }
}
