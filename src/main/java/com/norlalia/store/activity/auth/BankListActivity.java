/*
 * Loads the user's escrow account and shows its first bank card, or offers an add-card button when
 * there is none. onCreate injects the views and calls iniActivity, which hides both the card block
 * and the button and then starts loadData. The response goes through setBankCardData, which
 * reveals exactly one of the two. Tapping the add text opens AddBankCardActivity for a result, and
 * onActivityResult runs loadData again when that screen returns an Intent.
 */
package com.norlalia.store.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.auth.bean.BankListBean;

import java.util.HashMap;
import java.util.List;

public class BankListActivity extends BasicActivity {
    @InjectView(R.id.tv_add_bank)
    TextView tvAddBank;
    @InjectView(R.id.listview)
    ListView listview;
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
    @InjectView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @InjectView(R.id.title)
    TextView title;

    /**
     * onActivityResult matches this request code to recognise a return from AddBankCardActivity.
     */
    private static final int START_ADD_BANK_CARD_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.inject(this);
        iniActivity();
    }

    /**
     * Both areas start hidden, so neither the card nor the add button shows until the server has
     * answered.
     */
    private void iniActivity() {
        title.setText(getResources().getString(R.string.credit_card_management));
        llBankCard.setVisibility(View.GONE);
        tvAddBank.setVisibility(View.GONE);
        loadData();
    }

    @OnClick(R.id.tv_add_bank)
    void addBankCard() {
        startForResult(null, START_ADD_BANK_CARD_REQUEST_CODE, AddBankCardActivity.class);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Posts doAction edit, with the stored user id, to the same endpoint the add screen saves to.
     * It is public and also runs again from onActivityResult to refresh the screen.
     */
    public void loadData() {
        String userId = preference.getString("userid");
        HashMap<String, String> maps = new HashMap<String, String>();

        maps.put("doAction", "edit");
        maps.put("userId", userId + "");

        loading.show();
        addRequest(maps, "https://app.shop.example/app/escrowAccount.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                // An empty body or a null parse result leaves the view as iniActivity set it, with
                // both areas hidden.
                if (!CheckUtil.isNull(response)) {
                    BankListBean data = JsonUtil.fromJson(response, BankListBean.class);
                    if (data != null) {
                        setBankCardData(data);
                    }
                }
            }
        });
    }

    /**
     * Both the escrow account and at least one bank account are needed. With accounts [A, B], only
     * A is shown. With a null or empty list, the card block stays gone and the add button appears.
     */
    private void setBankCardData(BankListBean data){
        BankListBean.EscrowAccountEntity mEscrowAccountEntity=data.getEscrowAccount();
        BankListBean.EscrowAccountEntity.BankAccountsEntity mBankAccountsEntity=null;
        if(mEscrowAccountEntity!=null) {
            List<BankListBean.EscrowAccountEntity.BankAccountsEntity> mBankAccountsEntitys = mEscrowAccountEntity.getBankAccounts();
            if (mBankAccountsEntitys != null && mBankAccountsEntitys.size() > 0)
                mBankAccountsEntity = mBankAccountsEntitys.get(0);
        }
        if(mBankAccountsEntity!=null&&mEscrowAccountEntity!=null) {
            // The account-level values come from the escrow entity, and the bank, card number and
            // account name come from the first bank account. Concatenating with an empty string
            // turns each getter's value into text before setText.
            tvPayeeNamePy.setText("" + mEscrowAccountEntity.getPayeeCN());
            tvIdCardNumber.setText("" + mEscrowAccountEntity.getPayerIDCard());
            tvOpenAccountCity.setText(mEscrowAccountEntity.getDepositCity());
            tvOpenAccountCountry.setText(mEscrowAccountEntity.getDepositCountry());
            // The amount is shown with a currency suffix appended.
            tvNoWithdrawCash.setText(mEscrowAccountEntity.getAmount() + "元");

            tvOpenAccountBank.setText(mBankAccountsEntity.getOpeningBank());
            tvBankNo.setText(mBankAccountsEntity.getBankAccount());
            tvPayeeNameZh.setText("" + mBankAccountsEntity.getAccountName());
            llBankCard.setVisibility(View.VISIBLE);
            // Hiding the add button here means a user who already has a card cannot open the add
            // screen from this page.
            tvAddBank.setVisibility(View.GONE);
        }else{
            llBankCard.setVisibility(View.GONE);
            tvAddBank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-card request is handled, and only a non-null Intent reloads.
        // AddBankCardActivity sets one only after a status 1 save, and leaving through its back
        // button sets none. So the list is fetched again only after a successful save.
        if (requestCode == START_ADD_BANK_CARD_REQUEST_CODE) {
            if (data != null) {
                loadData();
            }
        }
    }
}
