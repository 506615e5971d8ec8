/*
 * Binds InquiryManagerActivity's ten view fields for ButterKnife and wires its back button to the
 * activity's OnClick. inject finds each id in source, casts it to the field's type and assigns it.
 * reset sets the same ten fields back to null.
 */
package com.norlalia.store.activity.setting;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class InquiryManagerActivity$$ViewInjector<T extends com.norlalia.store.activity.setting.InquiryManagerActivity> implements ButterKnife.Injector<T> {
  /**
   * Every id goes through findRequiredView, so the layout the activity inflates must contain all
   * ten, including tool and rb_suppliers, or injection fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener forwards a click to target.OnClick, spelled with a capital O, and
    // drops clicks that follow one another too quickly. target is final so this listener can
    // capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
    target.tool = finder.castView(view, R.id.tool, "field 'tool'");
    view = finder.findRequiredView(source, R.id.rb_express_trading, "field 'rbExpressTrading'");
    target.rbExpressTrading = finder.castView(view, R.id.rb_express_trading, "field 'rbExpressTrading'");
    view = finder.findRequiredView(source, R.id.rb_products, "field 'rbProducts'");
    target.rbProducts = finder.castView(view, R.id.rb_products, "field 'rbProducts'");
    view = finder.findRequiredView(source, R.id.rb_suppliers, "field 'rbSuppliers'");
    target.rbSuppliers = finder.castView(view, R.id.rb_suppliers, "field 'rbSuppliers'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.v_express, "field 'vExpress'");
    // vExpress and vProduct keep the plain View type, so they are stored without a cast.
    target.vExpress = view;
    view = finder.findRequiredView(source, R.id.v_product, "field 'vProduct'");
    target.vProduct = view;
  }

  /**
   * Drops the activity's references to its injected views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.tool = null;
    target.rbExpressTrading = null;
    target.rbProducts = null;
    target.rbSuppliers = null;
    target.radiogroup = null;
    target.viewpager = null;
    target.vExpress = null;
    target.vProduct = null;
  }
}
