/*
 * Shows escrow account records for the user id stored in preferences, with an optional header of
 * payee and bank details above them. onCreate binds the views, and initActivity builds the adapter
 * over the data list before loadData sends the request. For a reply that parses, setData adds the
 * header when the reply has at least one bank account, then appends the records and attaches the
 * adapter. The adapter and the data list share one list object, so records added to data are what
 * the list shows.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.adapter.TradingRecordAdapter;
import com.norlalia.store.activity.order.bean.TradingRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradingRecordActivity extends BasicActivity {

	@InjectView(R.id.back)
	ImageView back;
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.listview)
	ListView listview;
	@InjectView(R.id.swipe_refresh)
	RefreshLayout swipeRefresh;
	/**
	 * Created once over data and keeps reading that same list, so data has to be changed in place
	 * and never reassigned.
	 */
	TradingRecordAdapter adapter;
	List<TradingRecordBean.EscrowAccountDetailEntity> data = new ArrayList<TradingRecordBean.EscrowAccountDetailEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trading_record);
		ButterKnife.inject(this);
		initActivity();
	}

	private void initActivity() {
		title.setText(getResources().getString(R.string.trading_record));
		// The adapter exists before any reply arrives, but it is only attached to the list in
		// setData.
		adapter = new TradingRecordAdapter(this, data, 0);
		loadData();
	}

	@OnClick({ R.id.back })
	public void onClicks(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;

		}

	}

	private void loadData() {
		loading.show();
		HashMap<String, String> params = new HashMap<String, String>();
		// preference is the base-class instance, read under the same "userid" key that
		// ShippingActivity reads.
		String userId = preference.getString("userid");
		params.put("userId", userId);
		addRequest(params, "https://app.store-backend.example/app/escrowAccountDetail.html",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String msg) {
						// The spinner closes on any reply; an empty or unparsable one leaves the
						// screen empty.
						loading.dismiss();
						if (!CheckUtil.isNull(msg)) {
							TradingRecordBean bean = JsonUtil.fromJson(msg,
									TradingRecordBean.class);
							if (bean != null) {
								setData(bean);
							}
						}
					}
				});
	}

	private void setData(TradingRecordBean bean) {
		List<TradingRecordBean.BankAccountsEntity> accountEntitys = bean.getBankAccounts();
		// Only the first bank account is shown. A null or empty list skips the whole header, even
		// though the payee fields live on the bean itself.
		TradingRecordBean.BankAccountsEntity accountEntity = null;
		if (accountEntitys != null && accountEntitys.size() != 0) {
			accountEntity = accountEntitys.get(0);
		}
		if (accountEntity != null) {
			// Inflated with no parent, so the layout's root layout_ attributes are not applied and
			// the list gives the header its own params.
			View view = LayoutInflater.from(this).inflate(
					R.layout.trading_record_head, null);
			ViewHolder holder = new ViewHolder(view);
			holder.tvPayeeNameZh.setText(bean.getPayee());
			holder.tvPayeeNamePy.setText(bean.getPayeeCN());
			// Appending "" accepts a non-String value; a null becomes the text "null".
			holder.tvIdCardNumber.setText(bean.getPayerIDCard() + "");
			holder.tvOpenAccountCity.setText(bean.getDepositCity());
			holder.tvOpenAccountCountry.setText(bean.getDepositCountry());
			holder.tvNoWithdrawCash.setText(bean.getAmount() + "");

			holder.tvOpenAccountBank.setText(accountEntity.getOpeningBank());
			holder.tvBankNo.setText(accountEntity.getBankAccount());
			holder.tvOpenAccountName.setText(accountEntity.getAccountName());

			// Each call adds another header, and it is added before setAdapter below.
			listview.addHeaderView(view);
		}
		// The bean is already known to be non-null here, since the only caller checks it. Records
		// are appended, so loading a second time would list them twice.
		if (bean != null && bean.getEscrowAccountDetail() != null) {
			data.addAll(bean.getEscrowAccountDetail());
			listview.setAdapter(adapter);
		}

	}

	/**
	 * Holds the header's views. The constructor binds them under the view it is given, so that
	 * view must be the inflated trading_record_head layout.
	 */
	static class ViewHolder {
		@InjectView(R.id.tv_payee_name_zh_key)
		TextView tvPayeeNameZhKey;
		@InjectView(R.id.tv_payee_name_zh)
		TextView tvPayeeNameZh;
		@InjectView(R.id.tv_payee_name_py_key)
		TextView tvPayeeNamePyKey;
		@InjectView(R.id.tv_payee_name_py)
		TextView tvPayeeNamePy;
		@InjectView(R.id.tv_id_card_number_key)
		TextView tvIdCardNumberKey;
		@InjectView(R.id.tv_id_card_number)
		TextView tvIdCardNumber;
		@InjectView(R.id.tv_open_account_city_key)
		TextView tvOpenAccountCityKey;
		@InjectView(R.id.tv_open_account_city)
		TextView tvOpenAccountCity;
		@InjectView(R.id.tv_open_account_country_key)
		TextView tvOpenAccountCountryKey;
		@InjectView(R.id.tv_open_account_country)
		TextView tvOpenAccountCountry;
		@InjectView(R.id.tv_no_withdraw_cash_key)
		TextView tvNoWithdrawCashKey;
		@InjectView(R.id.tv_no_withdraw_cash)
		TextView tvNoWithdrawCash;
		@InjectView(R.id.tv_open_account_bank_key)
		TextView tvOpenAccountBankKey;
		@InjectView(R.id.tv_open_account_bank)
		TextView tvOpenAccountBank;
		@InjectView(R.id.tv_bank_no_key)
		TextView tvBankNoKey;
		@InjectView(R.id.tv_bank_no)
		TextView tvBankNo;
		@InjectView(R.id.tv_open_account_name_key)
		TextView tvOpenAccountNameKey;
		@InjectView(R.id.tv_open_account_name)
		TextView tvOpenAccountName;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
