/*
 * Binds a list of bank account entries to rows inflated from R.layout.item_bank using the
 * view-holder pattern. newView builds a ViewHolder, which ButterKnife fills with the row's label
 * and value TextViews, and stores it as the row's tag. holderView then reads that tag back and
 * casts the row's item to BankListBean.EscrowAccountEntity.BankAccountsEntity.
 */
package com.norlalia.store.activity.auth.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.auth.bean.BankListBean;

import java.util.List;

public class BankAdapter extends SBaseAdapter {

    /**
     * The given layoutId is ignored; the item layout is always R.layout.item_bank.
     */
    public BankAdapter(Context context, List<?> lists, int layoutId) {
        super(context, lists, R.layout.item_bank);
    }

    @Override
    protected void newView(final View convertView) {
        // Storing the holder in the tag means the row's TextViews are looked up once per inflated
        // view rather than on every rebind, and holderView depends on this tag being present.
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, Object item, int position) {

        // The cast works only for views that went through newView; an unset tag reads as null
        // here.
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Every element of the list passed to the constructor must be a BankAccountsEntity, or
        // this cast throws ClassCastException.
        BankListBean.EscrowAccountEntity.BankAccountsEntity bankAccountsEntity = (BankListBean.EscrowAccountEntity.BankAccountsEntity)item;
    }


    /**
     * Fields come in label/value pairs, one pair per bank detail, and ButterKnife.inject assigns
     * each field by finding the view with its annotated id inside the given row.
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

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
