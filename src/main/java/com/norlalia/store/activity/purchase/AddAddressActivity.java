/*
 * A form that creates a shipping address, or edits one passed in the extras under "bean". Region
 * picks arrive as RegionsEntity events on the main thread and fill the country line. Saving checks
 * the required fields in a fixed order and stops at the first failure. It then posts the form to
 * the address endpoint and closes the screen when the reply status is "1". The set-default button,
 * shown only when editing, sends a separate request for the same address id.
 */
package com.norlalia.store.activity.purchase;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.dto.User;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.PatternUtils;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.bean.AddressBean;
import com.norlalia.store.bean.RegionBean;
import com.norlalia.store.bean.ResultBean;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class AddAddressActivity extends BasicActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tool)
    RelativeLayout tool;
    @InjectView(R.id.et_title)
    EditText etTitle;
    @InjectView(R.id.et_first_name)
    EditText etFirstName;
    @InjectView(R.id.et_last_name)
    EditText etLastName;
    @InjectView(R.id.et_email)
    EditText etEmail;
    @InjectView(R.id.et_tele)
    EditText etTele;
    @InjectView(R.id.et_zip)
    EditText etZip;
    @InjectView(R.id.et_fax)
    EditText etFax;
    @InjectView(R.id.et_company_name)
    EditText etCompanyName;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.et_address2)
    EditText etAddress2;
    @InjectView(R.id.tv_country_name)
    TextView tvCountryName;
    @InjectView(R.id.tv_first_name)
    TextView tvFirstName;
    @InjectView(R.id.ll_country)
    LinearLayout llCountry;
    @InjectView(R.id.btn_set_default)
    Button btnSetDefault;
    @InjectView(R.id.tv_last_name)
    TextView tvLastName;
    @InjectView(R.id.tv_email)
    TextView tvEmail;
    @InjectView(R.id.tv_tele)
    TextView tvTele;
    @InjectView(R.id.tv_country)
    TextView tvCountry;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.rb_man)
    RadioButton rbMan;
    @InjectView(R.id.rb_woman)
    RadioButton rbWoman;
    @InjectView(R.id.group_sex)
    RadioGroup groupSex;

    /**
     * Becomes true when the set-default button is tapped and is never set back to false.
     */
    private boolean isDefault = false;
    /**
     * Sent as the "title" parameter on save. It starts as "Mr." and afterwards takes the text of
     * whichever radio button is checked.
     */
    String sex = "Mr.";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Registers for region events; onDestroy unregisters, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
        initActivity();
    }

    /**
     * Null means a new address is being added. Non-null means an edit, and its addressId goes with
     * both save and set-default.
     */
    AddressBean.AddressInfoEntity addressInfoEntity;

    private void initActivity() {
        Bundle bundle = getIntent().getExtras();
        // The listener is attached before the saved title checks a radio button below, so that
        // check already updates sex.
        groupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The group reports -1 when cleared, which matches neither case and keeps the
                // previous sex.
                switch (i){
                    case R.id.rb_man:
                        sex = rbMan.getText()+"";
                        break;
                    case R.id.rb_woman:
                        sex = rbWoman.getText()+"";
                        break;
                }
            }
        });
        if (bundle != null) {
            addressInfoEntity = (AddressBean.AddressInfoEntity) bundle.getSerializable("bean");
            if (addressInfoEntity != null) {
                etTitle.setText(addressInfoEntity.getTitle());
                // Any stored title other than exactly "Mr.", null included, checks the woman
                // button.
                if ("Mr.".equals(addressInfoEntity.getTitle())){
                    rbMan.setChecked(true);
                }else rbWoman.setChecked(true);
                etFirstName.setText(addressInfoEntity.getFirstname());
                etLastName.setText(addressInfoEntity.getLastname());
                etEmail.setText(addressInfoEntity.getEmail());
                etTele.setText(addressInfoEntity.getTelephone());
                etZip.setText(addressInfoEntity.getZip());
                etFax.setText(addressInfoEntity.getFax());
                etCompanyName.setText(addressInfoEntity.getCompanyName());
                etAddress.setText(addressInfoEntity.getAddress());
                // A null address2 leaves the field empty.
                etAddress2.setText(addressInfoEntity.getAddress2());
                tvCountryName.setText(addressInfoEntity.getCountryName());
                title.setText(getResources().getString(R.string.motify_address));
                // Shown only when editing, because setDefaultAddr reads addressInfoEntity's id and
                // needs it non-null.
                btnSetDefault.setVisibility(View.VISIBLE);
            } else {
                title.setText(getResources().getString(R.string.add_address));
                btnSetDefault.setVisibility(View.GONE);
            }
        } else {
            title.setText(getResources().getString(R.string.add_address));
            btnSetDefault.setVisibility(View.GONE);
        }
        tvRight.setText(getResources().getString(R.string.save));
        tvRight.setVisibility(View.VISIBLE);

        // Each label becomes black text followed by a red asterisk, marking the fields that
        // commitData requires.
        tvFirstName.setText(getMustInputCode(getResources().getString(R.string.first_name)));
        tvLastName.setText(getMustInputCode(getResources().getString(R.string.last_name)));
        tvEmail.setText(getMustInputCode(getResources().getString(R.string.email)));
        tvTele.setText(getMustInputCode(getResources().getString(R.string.telephone)));
        tvCountry.setText(getMustInputCode(getResources().getString(R.string.country)));
        tvAddress.setText(getMustInputCode(getResources().getString(R.string.address)));
    }

    @OnClick({R.id.ll_country, R.id.back, R.id.tv_right, R.id.btn_set_default})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                commitData();
                break;
            case R.id.ll_country:
                startActivity(null, ChooseCountryActivity.class);
                break;
            case R.id.btn_set_default:
                // The flag is set before the request goes out, whatever the server replies.
                isDefault = true;
                setDefaultAddr();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Filled independently by region events. Each one stays null until its level is picked, and
     * commitData sends only the non-null ones.
     */
    RegionBean.RegionsEntity proBean, cityBean, countryBean;

    /**
     * Invoked by EventBus on the main thread for each posted RegionsEntity. Events of other levels
     * fall through the switch untouched.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(RegionBean.RegionsEntity bean) {
        if (bean != null) {
            switch (bean.levelEnum) {
                case COUNTRY:
                    countryBean = bean;
                    break;
                case PROVINCE:
                    proBean = bean;
                    break;
                // Building the line reads countryBean and proBean, so it expects the country and
                // province picks to have arrived before the city. With regions named A, B and C
                // the text reads "A>B>C".
                case CITY:
                    cityBean = bean;
                    tvCountryName.setText(countryBean.getRegionName() + ">" + proBean.getRegionName() + ">" + cityBean.getRegionName());
                    break;
            }
        }
    }

    /**
     * For "Email" the HTML is `<font color='black'>Email</font><font color= 'red'>*</font>`. The
     * label therefore renders in black with a red star after it.
     */
    private Spanned getMustInputCode(String txt) {
        String start = "<font color='black'>";
        String end = start + txt + "</font><font color= 'red'>*</font>";
        return Html.fromHtml(end);
    }

    /**
     * Checks first name, last name, email (present and well formed), telephone, address, zip and
     * country in that order. Each failure shows its own message and returns before any request is
     * made.
     */
    private void commitData() {
        String firstName = etFirstName.getText() + "";
        if (CheckUtil.isNull(firstName)) {
            showToast(getResources().getString(R.string.first_name_can_not_empty));
            return;
        }
        String lastName = etLastName.getText() + "";
        if (CheckUtil.isNull(lastName)) {
            showToast(getResources().getString(R.string.last_name_can_not_empty));
            return;
        }
        String email = etEmail.getText() + "";
        if (CheckUtil.isNull(email)) {
            showToast(getResources().getString(R.string.email_can_not_empty));
            return;
        }
        boolean emailCheck = PatternUtils.checkEmail(email);
        if (!emailCheck) {
            showToast(getResources().getString(R.string.email_validation_failed));
            return;
        }
        String tele = etTele.getText() + "";
        if (CheckUtil.isNull(tele)) {
            showToast(getResources().getString(R.string.tele_can_not_empty));
            return;
        }
        String address = etAddress.getText() + "";
        if (CheckUtil.isNull(address)) {
            showToast(getResources().getString(R.string.address_can_not_empty));
            return;
        }
        //zipcode 验证
        String zip = etZip.getText() + "";
        if (!CheckUtil.isNull(zip)) {
            boolean zipCheck = PatternUtils.checkZipCodeChina(zip);
            if (!zipCheck) {
                showToast(getResources().getString(R.string.zip_validation_failed));
                return;
            }
        }
        // Read from the text view rather than the region beans, so an edited address passes with
        // its stored country text even if no region is picked again.
        String countryName = tvCountryName.getText() + "";
        if (CheckUtil.isNull(countryName)) {
            showToast(getResources().getString(R.string.country_validation_failed));
            return;
        }
        loading.show();
        String userId = preference.getString("userid");
        HashMap<String, String> params = new HashMap<>();
        // Only an edit sends addressId. A new address goes out without one.
        if (addressInfoEntity != null) {
            params.put("addressId", addressInfoEntity.getAddressId() + "");
        }
        params.put("doAction", "save");
        params.put("userId", userId);
        params.put("zip", etZip.getText() + "");
        params.put("lastname", lastName);
        params.put("fax", etFax.getText() + "");
        // Region ids and names come only from picks made on this screen. An edit without new picks
        // sends none of them.
        if (countryBean != null) {
            params.put("countryId", countryBean.getRegionId() + "");
            params.put("countryName", countryBean.getRegionName());
        }
        if (proBean != null) {
            params.put("stateId", proBean.getRegionId() + "");
            params.put("stateName", proBean.getRegionName());
        }
        if (cityBean != null) {
            params.put("cityId", cityBean.getRegionId() + "");
            params.put("cityName", cityBean.getRegionName());

        }
        params.put("address2", etAddress2.getText() + "");
        params.put("companyName", etCompanyName.getText() + "");
        // The title parameter comes from the radio buttons, not from the etTitle field.
        params.put("title", sex);
        params.put("address", address);
        params.put("email", etEmail.getText() + "");
        if (!isDefault) {
            if (addressInfoEntity != null) {
                if (addressInfoEntity.isIsDefault()) {
                }
            }
        }
        params.put("firstname", firstName);
        params.put("telephone", tele);
        // The loading dialog shown above is dismissed here on any reply. Only status "1" shows the
        // message, posts a User event and closes the screen; any other reply leaves the form open
        // with no message.
        addRequest(params, "https://app.store.example/app/address.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (!CheckUtil.isNull(response)) {
                    ResultBean result = JsonUtil.fromJson(response, ResultBean.class);
                    if (result != null) {
                        if ("1".equals(result.getStatus())) {
                            showToast(result.getDesc());
                            EventBus.getDefault().post(new User());
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Relies on addressInfoEntity being non-null, which holds because its button is visible only
     * when editing.
     */
    private void setDefaultAddr() {
        loading.show();
        String userId = preference.getString("userid");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("doAction", "setAddressAsDefault");
        params.put("addressId", addressInfoEntity.getAddressId() + "");
        addRequest(params, "https://app.store.example/app/address.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (!CheckUtil.isNull(response)) {
                    ResultBean result = JsonUtil.fromJson(response, ResultBean.class);
                    if (result != null) {
                        // The server's description is shown for any parsed reply, but the screen
                        // closes only when status is "1".
                        showToast(result.getDesc());
                    }
                    if (result != null) {
                        if ("1".equals(result.getStatus())) {
                            EventBus.getDefault().post(new User());
                            finish();
                        }
                    }
                }
            }
        });
    }

}
