/*
 * Binds the views of a PurchaseFragment's layout to the fragment's fields, wires the confirm
 * button's click to the fragment, and clears those fields again on reset. ButterKnife.inject calls
 * inject with the inflated root view as the source, and ButterKnife.reset calls reset. Each lookup
 * goes through findRequiredView, so a layout that lacks any listed id fails at bind time with the
 * quoted field name in the message.
 */
package com.norlalia.store.activity.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;

public class PurchaseFragment$$ViewInjector<T extends com.norlalia.store.activity.purchase.PurchaseFragment> implements ButterKnife.Injector<T> {
  /**
   * For each id the view is looked up first and then cast to the field's declared type, for
   * example tool into a RelativeLayout. The description string names the field, so a missing or
   * mistyped view points straight at it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
    target.tool = finder.castView(view, R.id.tool, "field 'tool'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_pro_num, "field 'tvProNum'");
    target.tvProNum = finder.castView(view, R.id.tv_pro_num, "field 'tvProNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    // btn_confirm is both stored in a field and given a click listener, so its description names
    // the field and the onClicks method.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClicks'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // ButterKnife's DebouncingOnClickListener passes the click to doClick, which forwards the
    // tapped view to the fragment's onClicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_button, "field 'rlButton'");
    target.rlButton = finder.castView(view, R.id.rl_button, "field 'rlButton'");
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no view references once onDestroyView
   * has called ButterKnife.reset.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.tvRight = null;
    target.tool = null;
    target.listview = null;
    target.swipeRefresh = null;
    target.tvProNum = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.btnConfirm = null;
    target.rlButton = null;
  }
}
