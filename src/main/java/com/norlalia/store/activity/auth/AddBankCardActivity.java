/*
 * Shows a form for a payee's bank and account details and posts it to the server with doAction
 * save. onCreate sets the layout, injects the views and sets the header texts. A tap on the right
 * header text runs commitData, which sends the form only when every input is filled. On a response
 * with status 1 it returns an empty Intent and closes, and BankListActivity takes that as its cue
 * to reload the card data.
 */
package com.norlalia.store.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.StateDto;

import java.util.HashMap;

public class AddBankCardActivity extends BasicActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tool)
    RelativeLayout tool;
    @InjectView(R.id.et_payee_name_zh)
    EditText etPayeeNameZh;
    @InjectView(R.id.et_payee_name_py)
    EditText etPayeeNamePy;
    @InjectView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @InjectView(R.id.et_open_account_city)
    EditText etOpenAccountCity;
    @InjectView(R.id.et_open_account_country)
    EditText etOpenAccountCountry;
    @InjectView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @InjectView(R.id.et_open_account_bank)
    EditText etOpenAccountBank;
    @InjectView(R.id.et_bank_no)
    EditText etBankNo;
    @InjectView(R.id.et_open_account_name)
    EditText etOpenAccountName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.inject(this);
        title.setText(getResources().getString(R.string.add_new_credit_card));
        tvRight.setText(getResources().getString(R.string.save));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * All nine inputs must pass CheckUtil.isNull as non-empty. A single blank box, say the city,
     * skips the request and shows one general toast that does not name the missing field.
     */
    @OnClick(R.id.tv_right)
    void commitData() {
        if (!CheckUtil.isNull(etPayeeNameZh.getText() + "") && !CheckUtil.isNull(etPayeeNamePy.getText() + "") && !CheckUtil.isNull(etOpenAccountCity.getText() + "")
                && !CheckUtil.isNull(etOpenAccountCountry.getText() + "") && !CheckUtil.isNull(etAlipayAccount.getText() + "") && !CheckUtil.isNull(etBankNo.getText())
                && !CheckUtil.isNull(etIdCardNumber.getText()) && !CheckUtil.isNull(etOpenAccountBank.getText() + "") && !CheckUtil.isNull(etOpenAccountName.getText() + "")
                ) {
            // The user id is read from preference under the key userid. The same key and endpoint
            // are used by BankListActivity.loadData, which sends doAction edit instead of save.
            String userId = preference.getString("userid");
            HashMap<String, String> maps = new HashMap<String, String>();

            // doAction chooses the server operation on the shared endpoint, and the other keys
            // carry each input's text as a String.
            maps.put("doAction", "save");
            maps.put("userId", userId);
            maps.put("beneficiaryName", etPayeeNameZh.getText() + "");
            maps.put("payerIDCard", etIdCardNumber.getText() + "");
            maps.put("beneficiaryNamePinyin", etPayeeNamePy.getText() + "");
            maps.put("beneficiaryCity", etOpenAccountCity.getText() + "");
            maps.put("beneficiaryCountry", etOpenAccountCountry.getText() + "");
            maps.put("taobaoAccoumnt", etAlipayAccount.getText() + "");
            maps.put("bankAccountNames", etBankNo.getText() + "");
            maps.put("openingBanks", etOpenAccountBank.getText() + "");
            maps.put("accountNames", etOpenAccountName.getText() + "");

            // The loading dialog is shown before the request, and onResponse dismisses it first,
            // whatever the body holds.
            loading.show();
            addRequest(maps, "https://app.shop.example/app/escrowAccount.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    loading.dismiss();
                    // An empty body, or a null from JsonUtil.fromJson, hides the dialog and leaves
                    // the form open with nothing else shown. A parsed body always shows its desc
                    // as a toast, whether or not the save succeeded.
                    if (!CheckUtil.isNull(response)) {
                        StateDto data = JsonUtil.fromJson(response, StateDto.class);
                        if (data != null) {
                            showToast(data.desc);
                            // Only status 1 closes the screen. The result code is 0, but the
                            // caller checks only that the Intent is non-null, so this new Intent()
                            // is what triggers its reload. Passing null would return without
                            // refreshing the list.
                            if (data.status.intValue() == 1) {
                                setResult(0, new Intent());
                                finish();
                            }
                        }
                    }
                }
            });
        } else {
            showToast(getResources().getString(R.string.input_information_can_not_be_empty));
        }
    }

}
