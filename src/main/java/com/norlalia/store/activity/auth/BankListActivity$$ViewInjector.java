/*
 * Binds the bank-list screen's views into a BankListActivity: the add-card text, the list, eight
 * label and value text pairs for card details, the card block and the title. It also attaches
 * click handlers to the add-card text and the back image. inject looks up and casts each view in
 * source in turn. reset nulls the twenty fields inject assigned.
 */
package com.norlalia.store.activity.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class BankListActivity$$ViewInjector<T extends com.norlalia.store.activity.auth.BankListActivity> implements ButterKnife.Injector<T> {
  /**
   * Every id is required. A layout missing one of them, or holding a view of another type, makes
   * findRequiredView or castView throw with the quoted description, so injection fails as soon as
   * the activity calls inject.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'addBankCard'");
    target.tvAddBank = (TextView) finder.castView(view, R.id.tv_add_bank, "field 'tvAddBank'");
    // The listener is attached before view is reused for the next lookup. The debouncing listener
    // ignores a repeat tap until the first has been handled, which keeps addBankCard from opening
    // the add-card screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addBankCard();
        }
      });
    // From the list down to the title, lookups only fill fields, and none of these views gets a
    // listener.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    // Each detail comes as a pair: a key view holding the label and a value view that
    // setBankCardData fills.
    view = finder.findRequiredView(source, R.id.tv_payee_name_zh_key, "field 'tvPayeeNameZhKey'");
    target.tvPayeeNameZhKey = (TextView) finder.castView(view, R.id.tv_payee_name_zh_key, "field 'tvPayeeNameZhKey'");
    view = finder.findRequiredView(source, R.id.tv_payee_name_zh, "field 'tvPayeeNameZh'");
    target.tvPayeeNameZh = (TextView) finder.castView(view, R.id.tv_payee_name_zh, "field 'tvPayeeNameZh'");
    view = finder.findRequiredView(source, R.id.tv_payee_name_py_key, "field 'tvPayeeNamePyKey'");
    target.tvPayeeNamePyKey = (TextView) finder.castView(view, R.id.tv_payee_name_py_key, "field 'tvPayeeNamePyKey'");
    view = finder.findRequiredView(source, R.id.tv_payee_name_py, "field 'tvPayeeNamePy'");
    target.tvPayeeNamePy = (TextView) finder.castView(view, R.id.tv_payee_name_py, "field 'tvPayeeNamePy'");
    view = finder.findRequiredView(source, R.id.tv_id_card_number_key, "field 'tvIdCardNumberKey'");
    target.tvIdCardNumberKey = (TextView) finder.castView(view, R.id.tv_id_card_number_key, "field 'tvIdCardNumberKey'");
    view = finder.findRequiredView(source, R.id.tv_id_card_number, "field 'tvIdCardNumber'");
    target.tvIdCardNumber = (TextView) finder.castView(view, R.id.tv_id_card_number, "field 'tvIdCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_open_account_city_key, "field 'tvOpenAccountCityKey'");
    target.tvOpenAccountCityKey = (TextView) finder.castView(view, R.id.tv_open_account_city_key, "field 'tvOpenAccountCityKey'");
    view = finder.findRequiredView(source, R.id.tv_open_account_city, "field 'tvOpenAccountCity'");
    target.tvOpenAccountCity = (TextView) finder.castView(view, R.id.tv_open_account_city, "field 'tvOpenAccountCity'");
    view = finder.findRequiredView(source, R.id.tv_open_account_country_key, "field 'tvOpenAccountCountryKey'");
    target.tvOpenAccountCountryKey = (TextView) finder.castView(view, R.id.tv_open_account_country_key, "field 'tvOpenAccountCountryKey'");
    view = finder.findRequiredView(source, R.id.tv_open_account_country, "field 'tvOpenAccountCountry'");
    target.tvOpenAccountCountry = (TextView) finder.castView(view, R.id.tv_open_account_country, "field 'tvOpenAccountCountry'");
    view = finder.findRequiredView(source, R.id.tv_no_withdraw_cash_key, "field 'tvNoWithdrawCashKey'");
    target.tvNoWithdrawCashKey = (TextView) finder.castView(view, R.id.tv_no_withdraw_cash_key, "field 'tvNoWithdrawCashKey'");
    view = finder.findRequiredView(source, R.id.tv_no_withdraw_cash, "field 'tvNoWithdrawCash'");
    target.tvNoWithdrawCash = (TextView) finder.castView(view, R.id.tv_no_withdraw_cash, "field 'tvNoWithdrawCash'");
    view = finder.findRequiredView(source, R.id.tv_open_account_bank_key, "field 'tvOpenAccountBankKey'");
    target.tvOpenAccountBankKey = (TextView) finder.castView(view, R.id.tv_open_account_bank_key, "field 'tvOpenAccountBankKey'");
    view = finder.findRequiredView(source, R.id.tv_open_account_bank, "field 'tvOpenAccountBank'");
    target.tvOpenAccountBank = (TextView) finder.castView(view, R.id.tv_open_account_bank, "field 'tvOpenAccountBank'");
    view = finder.findRequiredView(source, R.id.tv_bank_no_key, "field 'tvBankNoKey'");
    target.tvBankNoKey = (TextView) finder.castView(view, R.id.tv_bank_no_key, "field 'tvBankNoKey'");
    view = finder.findRequiredView(source, R.id.tv_bank_no, "field 'tvBankNo'");
    target.tvBankNo = (TextView) finder.castView(view, R.id.tv_bank_no, "field 'tvBankNo'");
    // The card block wraps the detail pairs, and the activity shows or hides it as a whole.
    view = finder.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard'");
    target.llBankCard = (LinearLayout) finder.castView(view, R.id.ll_bank_card, "field 'llBankCard'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // back is bound as a method only, so there is no field to assign here and reset has nothing to
    // clear for it. The image's only binding is this click handler calling target.back().
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }
  /**
   * Clears the same twenty fields inject assigned, in the same order, and leaves the click
   * listeners on their views. A field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.tvAddBank = null;
    target.listview = null;
    target.tvPayeeNameZhKey = null;
    target.tvPayeeNameZh = null;
    target.tvPayeeNamePyKey = null;
    target.tvPayeeNamePy = null;
    target.tvIdCardNumberKey = null;
    target.tvIdCardNumber = null;
    target.tvOpenAccountCityKey = null;
    target.tvOpenAccountCity = null;
    target.tvOpenAccountCountryKey = null;
    target.tvOpenAccountCountry = null;
    target.tvNoWithdrawCashKey = null;
    target.tvNoWithdrawCash = null;
    target.tvOpenAccountBankKey = null;
    target.tvOpenAccountBank = null;
    target.tvBankNoKey = null;
    target.tvBankNo = null;
    target.llBankCard = null;
    target.title = null;
  }
}
