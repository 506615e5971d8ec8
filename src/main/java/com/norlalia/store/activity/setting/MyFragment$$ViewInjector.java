/*
 * Binds MyFragment's view fields and click handlers from an inflated layout in one inject pass,
 * and clears those fields again in reset. Each bound id is looked up through the ButterKnife
 * Finder against the given source. The view is cast to the field's declared type and stored on the
 * target. Ids that take clicks also get a debouncing listener that forwards to target.OnClick with
 * the clicked view. The fragment calls inject after inflating its layout and reset when its view
 * is destroyed, so the fields are non-null only between those two calls.
 */
package com.norlalia.store.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

/**
 * The type bound lets the injector write MyFragment's package-private fields directly, which works
 * only because both classes share one package.
 */
public class MyFragment$$ViewInjector<T extends com.norlalia.store.activity.setting.MyFragment> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in a fixed order and stop at the first failure: findRequiredView throws when an id
   * is absent from source, so a layout missing any of these ids leaves the target only partly
   * bound. The quoted text passed with each id is used only to name the field or method in that
   * error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target, not view, so
    // reassigning view later does not affect handlers already set.
    View view;
    view = finder.findRequiredView(source, R.id.login_title, "field 'tvTitle'");
    // castView casts to the type of tvTitle inferred from the assignment; if the layout holds a
    // view of another class, the cast fails with an error naming this field.
    target.tvTitle = finder.castView(view, R.id.login_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.nologin, "field 'noLogin'");
    target.noLogin = finder.castView(view, R.id.nologin, "field 'noLogin'");
    view = finder.findRequiredView(source, R.id.loginAlready, "field 'loginAlready'");
    target.loginAlready = finder.castView(view, R.id.loginAlready, "field 'loginAlready'");
    // Ids used both as a field and as a click target are looked up once; the description names
    // both the field and OnClick, so a missing view is reported against both.
    view = finder.findRequiredView(source, R.id.account_setting, "field 'accountSet' and method 'OnClick'");
    target.accountSet = finder.castView(view, R.id.account_setting, "field 'accountSet'");
    // DebouncingOnClickListener drops any click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap reaches OnClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every handler passes the clicked view itself and OnClick branches on its id, so one
          // method serves all bound click targets.
          target.OnClick(
            p0
          );
        }
      });
    // Plain display fields get no listener; the fragment fills them from stored preferences or
    // from network replies.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.level_name, "field 'levelName'");
    target.levelName = finder.castView(view, R.id.level_name, "field 'levelName'");
    view = finder.findRequiredView(source, R.id.inquiry, "field 'inquiry' and method 'OnClick'");
    target.inquiry = finder.castView(view, R.id.inquiry, "field 'inquiry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.wish_list, "field 'wishList' and method 'OnClick'");
    target.wishList = finder.castView(view, R.id.wish_list, "field 'wishList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.favorites, "field 'favorites' and method 'OnClick'");
    target.favorites = finder.castView(view, R.id.favorites, "field 'favorites'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    // tvSellerOrBuyer has no click binding; the fragment only sets its text to the current role
    // label.
    view = finder.findRequiredView(source, R.id.tv_seller_or_buyer, "field 'tvSellerOrBuyer'");
    target.tvSellerOrBuyer = finder.castView(view, R.id.tv_seller_or_buyer, "field 'tvSellerOrBuyer'");
    view = finder.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'OnClick'");
    target.tvMyOrder = finder.castView(view, R.id.tv_my_order, "field 'tvMyOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.express, "field 'express' and method 'OnClick'");
    target.express = finder.castView(view, R.id.express, "field 'express'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    // llProduct is only a container whose visibility the fragment toggles by role; the product id
    // inside it is bound separately with its own listener.
    view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
    target.llProduct = finder.castView(view, R.id.ll_product, "field 'llProduct'");
    view = finder.findRequiredView(source, R.id.product, "field 'product' and method 'OnClick'");
    target.product = finder.castView(view, R.id.product, "field 'product'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.recived, "field 'recived' and method 'OnClick'");
    target.recived = finder.castView(view, R.id.recived, "field 'recived'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.personal_more, "field 'personalMore'");
    target.personalMore = finder.castView(view, R.id.personal_more, "field 'personalMore'");
    view = finder.findRequiredView(source, R.id.personal, "field 'personal'");
    target.personal = finder.castView(view, R.id.personal, "field 'personal'");
    view = finder.findRequiredView(source, R.id.product_more, "field 'productMore' and method 'OnClick'");
    target.productMore = finder.castView(view, R.id.product_more, "field 'productMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.match_product, "field 'matchProduct'");
    target.matchProduct = finder.castView(view, R.id.match_product, "field 'matchProduct'");
    view = finder.findRequiredView(source, R.id.tv_s_more, "field 'tvSMore' and method 'OnClick'");
    target.tvSMore = finder.castView(view, R.id.tv_s_more, "field 'tvSMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    // The list and refresh widgets are bound here, but their adapters and listeners are attached
    // by the fragment itself, not by this injector.
    view = finder.findRequiredView(source, R.id.lv_suppliers, "field 'lvSuppliers'");
    target.lvSuppliers = finder.castView(view, R.id.lv_suppliers, "field 'lvSuppliers'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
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
    view = finder.findRequiredView(source, R.id.tv_address_management, "field 'tvAddressManagement' and method 'OnClick'");
    target.tvAddressManagement = finder.castView(view, R.id.tv_address_management, "field 'tvAddressManagement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_match, "field 'rlMatch'");
    target.rlMatch = finder.castView(view, R.id.rl_match, "field 'rlMatch'");
    view = finder.findRequiredView(source, R.id.tv_pro_inquiry, "field 'tvProInquiry' and method 'OnClick'");
    target.tvProInquiry = finder.castView(view, R.id.tv_pro_inquiry, "field 'tvProInquiry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.lv_customs, "field 'lvCustoms'");
    target.lvCustoms = finder.castView(view, R.id.lv_customs, "field 'lvCustoms'");
    // llItemCustom is a layout rather than a text view, yet it gets the same forwarding listener;
    // OnClick opens the featured custom item from it.
    view = finder.findRequiredView(source, R.id.ll_item_custom, "field 'llItemCustom' and method 'OnClick'");
    target.llItemCustom = finder.castView(view, R.id.ll_item_custom, "field 'llItemCustom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    // checkbox is bound like the other fields, but no click or change handler is attached for it
    // here.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switchButton, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.ll_switch_button, "field 'llSwitchButton'");
    target.llSwitchButton = finder.castView(view, R.id.ll_switch_button, "field 'llSwitchButton'");
    view = finder.findRequiredView(source, R.id.set, "field 'set' and method 'OnClick'");
    target.set = finder.castView(view, R.id.set, "field 'set'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    // tvWaitingPay is relabelled by the fragment according to role and is also clickable, so it
    // needs both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_waiting_pay, "field 'tvWaitingPay' and method 'OnClick'");
    target.tvWaitingPay = finder.castView(view, R.id.tv_waiting_pay, "field 'tvWaitingPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    // The four number badges are bound without listeners; the fragment's order-count callbacks
    // write into them and toggle their visibility.
    view = finder.findRequiredView(source, R.id.ll_trading_record, "field 'llTradingRecord'");
    target.llTradingRecord = finder.castView(view, R.id.ll_trading_record, "field 'llTradingRecord'");
    view = finder.findRequiredView(source, R.id.tv_num_waitpay_or_waitconfir, "field 'tvNumWaitpayOrWaitconfir'");
    target.tvNumWaitpayOrWaitconfir = finder.castView(view, R.id.tv_num_waitpay_or_waitconfir, "field 'tvNumWaitpayOrWaitconfir'");
    view = finder.findRequiredView(source, R.id.tv_num_wait_ship, "field 'tvNumWaitShip'");
    target.tvNumWaitShip = finder.castView(view, R.id.tv_num_wait_ship, "field 'tvNumWaitShip'");
    view = finder.findRequiredView(source, R.id.tv_num_refund, "field 'tvNumRefund'");
    target.tvNumRefund = finder.castView(view, R.id.tv_num_refund, "field 'tvNumRefund'");
    view = finder.findRequiredView(source, R.id.tv_num_dispute, "field 'tvNumDispute'");
    target.tvNumDispute = finder.castView(view, R.id.tv_num_dispute, "field 'tvNumDispute'");
    // From here the ids are click-only: no field receives them, so reset has nothing to clear for
    // them and they are reachable only through their listeners.
    view = finder.findRequiredView(source, R.id.login, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_waiting_ship, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dispute, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_trading_record, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_refound, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(
            p0
          );
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the fragment's callbacks can detect a destroyed
   * view by a null field. Listeners set during inject are not removed here; they stay on the old
   * views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.noLogin = null;
    target.loginAlready = null;
    target.accountSet = null;
    target.avatar = null;
    target.level = null;
    target.levelName = null;
    target.inquiry = null;
    target.wishList = null;
    target.favorites = null;
    target.tvSellerOrBuyer = null;
    target.tvMyOrder = null;
    target.express = null;
    target.llProduct = null;
    target.product = null;
    target.recived = null;
    target.personalMore = null;
    target.personal = null;
    target.productMore = null;
    target.matchProduct = null;
    target.tvSMore = null;
    target.lvSuppliers = null;
    target.swipeRefresh = null;
    target.ivCustomLogo = null;
    target.tvProTitle = null;
    target.tvProDes = null;
    target.tvProQuantity = null;
    target.llQuantity = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvProMatch = null;
    target.tvAddressManagement = null;
    target.rlMatch = null;
    target.tvProInquiry = null;
    target.lvCustoms = null;
    target.llItemCustom = null;
    target.checkbox = null;
    target.switchButton = null;
    target.llSwitchButton = null;
    target.set = null;
    target.tvWaitingPay = null;
    target.llTradingRecord = null;
    target.tvNumWaitpayOrWaitconfir = null;
    target.tvNumWaitShip = null;
    target.tvNumRefund = null;
    target.tvNumDispute = null;
  }
}
