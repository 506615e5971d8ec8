/*
 * Binds twelve HomeFragment view fields and two click handlers from the fragment's inflated
 * layout, and clears those same fields again. inject looks up each id in source, casts the found
 * view to the field's type and stores it on the target. For the inquiry text and the featured
 * custom item it also attaches a click listener that calls the target's onClicks. reset nulls
 * every field that inject set and is reached through ButterKnife.reset when the fragment's view is
 * torn down.
 */
package com.norlalia.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;
import com.norlalia.store.view.ObservableScrollView;

public class HomeFragment$$ViewInjector<T extends com.norlalia.store.fragment.HomeFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an exception that carries the quoted description when an id is
   * missing from source, so each of these ids must exist in the inflated layout. castView then
   * casts the view to the type of the field it is assigned to.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_custom_logo, "field 'ivCustomLogo'");
    target.ivCustomLogo = finder.castView(view, R.id.iv_custom_logo, "field 'ivCustomLogo'");
    view = finder.findRequiredView(source, R.id.tv_pro_title, "field 'tvProTitle'");
    target.tvProTitle = finder.castView(view, R.id.tv_pro_title, "field 'tvProTitle'");
    view = finder.findRequiredView(source, R.id.tv_pro_des, "field 'tvProDes'");
    target.tvProDes = finder.castView(view, R.id.tv_pro_des, "field 'tvProDes'");
    view = finder.findRequiredView(source, R.id.tv_pro_quantity, "field 'tvProQuantity'");
    target.tvProQuantity = finder.castView(view, R.id.tv_pro_quantity, "field 'tvProQuantity'");
    view = finder.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity'");
    target.llQuantity = finder.castView(view, R.id.ll_quantity, "field 'llQuantity'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate'");
    target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
    view = finder.findRequiredView(source, R.id.tv_pro_match, "field 'tvProMatch'");
    target.tvProMatch = finder.castView(view, R.id.tv_pro_match, "field 'tvProMatch'");
    view = finder.findRequiredView(source, R.id.rl_match, "field 'rlMatch'");
    target.rlMatch = finder.castView(view, R.id.rl_match, "field 'rlMatch'");
    view = finder.findRequiredView(source, R.id.tv_pro_inquiry, "field 'tvProInquiry' and method 'onClicks'");
    target.tvProInquiry = finder.castView(view, R.id.tv_pro_inquiry, "field 'tvProInquiry'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class lets through only one click until the current one has been
        // handled, so a quick double tap does not call onClicks twice.
        @Override public void doClick(View view) {
          target.onClicks(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_item_custom, "field 'llItemCustom' and method 'onClicks'");
    target.llItemCustom = finder.castView(view, R.id.ll_item_custom, "field 'llItemCustom'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClicks(view);
        }
      });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Sets to null exactly the fields inject assigned. The click listeners stay on the views
   * themselves and go away with the view tree.
   */
  @Override public void reset(T target) {
    target.ivCustomLogo = null;
    target.tvProTitle = null;
    target.tvProDes = null;
    target.tvProQuantity = null;
    target.llQuantity = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvProMatch = null;
    target.rlMatch = null;
    target.tvProInquiry = null;
    target.llItemCustom = null;
    target.scrollView = null;
  }
}
