/*
 * Collects registration details from the form, checks them in order and posts them to the server's
 * register endpoint, closing the screen when the reply reports success. The radio group writes the
 * chosen account type into userType, which registor later reads to pick the type code it sends and
 * whether the name is sent as a company name or a first name. The back button finishes the screen
 * without sending anything.
 */
package com.norlalia.store.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.RegistResultBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册界面
 *
 */

public class RegistActivity extends BasicActivity {
    @InjectView(R.id.et_username)
    EditText etName;
    @InjectView(R.id.et_email)
    EditText etEmail;
    @InjectView(R.id.et_password)
    EditText etPwd;
    @InjectView(R.id.et_s_password)
    EditText etSpwd;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.reg_group)
    RadioGroup regGroup;//选择买家或者卖家
    @InjectView(R.id.title)
    TextView title;

    /**
     * Account type code sent with the request; starts at "3", the value the buyer option sets, so
     * an untouched radio group registers a buyer.
     */
    private String userType = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registor_layout);
        initActivity();
    }

    private void initActivity() {
        title.setText(getResources().getString(R.string.set));
        // Only the two known option ids change state; any other checked id leaves userType and the
        // hint unchanged.
        regGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_buyer:
                        userType = "3";
                        etName.setHint("Username");

                        break;
                    case R.id.tv_seller:
                        userType = "2";
                        etName.setHint("Company name");

                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_regist, R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_regist:
                registor();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void registor() {
        String name = etName.getText().toString();
        String email = etEmail.getText().toString();
        String pwd = etPwd.getText().toString();
        String spwd = etSpwd.getText().toString();
        String address = etAddress.getText().toString();

        // Checks stop at the first failure, so one toast shows per tap; name and address are not
        // checked and may be sent empty.
        if (TextUtils.isEmpty(email)) {
            showToast("Email address can not be empty");
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("Password can not be empty");
        } else if (TextUtils.isEmpty(spwd)) {
            showToast("Confirm password can not be empty");
        } else if (!spwd.equals(pwd)) {
            showToast("The passwords you typed do not match");
        } else {
            // Dismissed only in the response listener below.
            loading.show();
            Map<String, String> map = new HashMap<>();
            map.put("email", email);
            map.put("userType", userType);
            map.put("password", pwd);

            // Example: with the seller option chosen, userType is "2" and the typed name goes out
            // as companyName; otherwise it goes out as firstName.
            if ("2".equals(userType)) map.put("companyName", name);
            else map.put("firstName", name);
            map.put("address", address);

            map.put("lastName", "");
            map.put("telephone", "");

            addRequest(map, "https://app.store.example/app/register.html", new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {
                    if (loading.isShowing())
                        loading.dismiss();
                    // An empty reply, or one that parses to null, shows nothing; otherwise the
                    // server's desc is shown and only status "1" closes the screen.
                    if (!CheckUtil.isNull(response)) {
                        RegistResultBean resultBean = JsonUtil.fromJson(response, RegistResultBean.class);
                        if (resultBean != null) {
                            showToast(resultBean.getDesc());
                            if ("1".equals(resultBean.getStatus())) {
                                finish();
                            }
                        }
                    }
                }
            });
        }
    }

}
