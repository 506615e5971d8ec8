/*
 * Binds the eighteen text views of the trading record header to a
 * TradingRecordActivity.ViewHolder. Each label view, whose name ends in Key, is paired with the
 * value view next to it: two payee-name rows, the id card number, account city and country,
 * tvNoWithdrawCash, bank, bank number and account name. The finder searches only under source,
 * which is the header view passed to the holder's constructor. A missing id fails at lookup with a
 * message naming the field. reset nulls all eighteen fields again, and no listeners are attached.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class TradingRecordActivity$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.order.TradingRecordActivity.ViewHolder>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The Key views are only bound here; TradingRecordActivity.setData writes only to the
		// value views, so these keep the text set in the layout.
		view = finder.findRequiredView(source, R.id.tv_payee_name_zh_key,
				"field 'tvPayeeNameZhKey'");
		target.tvPayeeNameZhKey = finder.castView(view, R.id.tv_payee_name_zh_key,
				"field 'tvPayeeNameZhKey'");
		// In setData, the Zh value receives getPayee and the Py value receives getPayeeCN.
		view = finder.findRequiredView(source, R.id.tv_payee_name_zh,
				"field 'tvPayeeNameZh'");
		target.tvPayeeNameZh = finder.castView(view, R.id.tv_payee_name_zh,
				"field 'tvPayeeNameZh'");
		view = finder.findRequiredView(source, R.id.tv_payee_name_py_key,
				"field 'tvPayeeNamePyKey'");
		target.tvPayeeNamePyKey = finder.castView(view, R.id.tv_payee_name_py_key,
				"field 'tvPayeeNamePyKey'");
		view = finder.findRequiredView(source, R.id.tv_payee_name_py,
				"field 'tvPayeeNamePy'");
		target.tvPayeeNamePy = finder.castView(view, R.id.tv_payee_name_py,
				"field 'tvPayeeNamePy'");
		view = finder.findRequiredView(source, R.id.tv_id_card_number_key,
				"field 'tvIdCardNumberKey'");
		target.tvIdCardNumberKey = finder.castView(view,
				R.id.tv_id_card_number_key, "field 'tvIdCardNumberKey'");
		view = finder.findRequiredView(source, R.id.tv_id_card_number,
				"field 'tvIdCardNumber'");
		target.tvIdCardNumber = finder.castView(view, R.id.tv_id_card_number,
				"field 'tvIdCardNumber'");
		// The city and country values come from getDepositCity and getDepositCountry on the bean.
		view = finder.findRequiredView(source, R.id.tv_open_account_city_key,
				"field 'tvOpenAccountCityKey'");
		target.tvOpenAccountCityKey = finder.castView(view,
				R.id.tv_open_account_city_key, "field 'tvOpenAccountCityKey'");
		view = finder.findRequiredView(source, R.id.tv_open_account_city,
				"field 'tvOpenAccountCity'");
		target.tvOpenAccountCity = finder.castView(view,
				R.id.tv_open_account_city, "field 'tvOpenAccountCity'");
		view = finder.findRequiredView(source, R.id.tv_open_account_country_key,
				"field 'tvOpenAccountCountryKey'");
		target.tvOpenAccountCountryKey = finder.castView(view,
				R.id.tv_open_account_country_key, "field 'tvOpenAccountCountryKey'");
		view = finder.findRequiredView(source, R.id.tv_open_account_country,
				"field 'tvOpenAccountCountry'");
		target.tvOpenAccountCountry = finder.castView(view,
				R.id.tv_open_account_country, "field 'tvOpenAccountCountry'");
		view = finder.findRequiredView(source, R.id.tv_no_withdraw_cash_key,
				"field 'tvNoWithdrawCashKey'");
		target.tvNoWithdrawCashKey = finder.castView(view,
				R.id.tv_no_withdraw_cash_key, "field 'tvNoWithdrawCashKey'");
		// Receives bean.getAmount() converted to text.
		view = finder.findRequiredView(source, R.id.tv_no_withdraw_cash,
				"field 'tvNoWithdrawCash'");
		target.tvNoWithdrawCash = finder.castView(view, R.id.tv_no_withdraw_cash,
				"field 'tvNoWithdrawCash'");
		// The bank, bank number and account name values come from the first bank account entity,
		// not from the bean itself.
		view = finder.findRequiredView(source, R.id.tv_open_account_bank_key,
				"field 'tvOpenAccountBankKey'");
		target.tvOpenAccountBankKey = finder.castView(view,
				R.id.tv_open_account_bank_key, "field 'tvOpenAccountBankKey'");
		view = finder.findRequiredView(source, R.id.tv_open_account_bank,
				"field 'tvOpenAccountBank'");
		target.tvOpenAccountBank = finder.castView(view,
				R.id.tv_open_account_bank, "field 'tvOpenAccountBank'");
		view = finder.findRequiredView(source, R.id.tv_bank_no_key,
				"field 'tvBankNoKey'");
		target.tvBankNoKey = finder.castView(view, R.id.tv_bank_no_key,
				"field 'tvBankNoKey'");
		view = finder.findRequiredView(source, R.id.tv_bank_no, "field 'tvBankNo'");
		target.tvBankNo = finder.castView(view, R.id.tv_bank_no, "field 'tvBankNo'");
		view = finder.findRequiredView(source, R.id.tv_open_account_name_key,
				"field 'tvOpenAccountNameKey'");
		target.tvOpenAccountNameKey = finder.castView(view,
				R.id.tv_open_account_name_key, "field 'tvOpenAccountNameKey'");
		view = finder.findRequiredView(source, R.id.tv_open_account_name,
				"field 'tvOpenAccountName'");
		target.tvOpenAccountName = finder.castView(view,
				R.id.tv_open_account_name, "field 'tvOpenAccountName'");
	}

	@Override
	public void reset(T target) {
		// Only the holder's references are dropped here; the header view stays attached to the
		// list.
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
		target.tvOpenAccountNameKey = null;
		target.tvOpenAccountName = null;
	}
}
