/*
 * Shows a user panel that switches between logged-out and logged-in states, depending on whether a
 * user id is stored in preferences. When logged in, it requests the account info, copies its
 * fields into preferences and displays them from there. Taps lead to login, settings, account
 * settings or the shipped list. The activity is registered with EventBus from onCreate to
 * onDestroy and closes itself when a login event arrives.
 */
package com.norlalia.store.activity.shipped;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.library.widget.CircleImageView;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.ShippedListActivity;
import com.norlalia.store.activity.setting.AcountSetActivity;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.activity.setting.SettingActivity;
import com.norlalia.store.bean.user.LoginDto;
import com.norlalia.store.bean.user.UserDto;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ShippedCompanyActivity extends BasicActivity{
	
	@InjectView(R.id.login)
	Button login;
	@InjectView(R.id.nologin)
	LinearLayout nologin;
	@InjectView(R.id.avatar)
	CircleImageView avatar;
	@InjectView(R.id.login_title)
	TextView loginTitle;
	@InjectView(R.id.level)
	TextView level;
	@InjectView(R.id.level_name)
	TextView levelName;
	@InjectView(R.id.loginAlready)
	LinearLayout loginAlready;
	@InjectView(R.id.set)
	ImageView set;
	@InjectView(R.id.account_setting)
	TextView accountSetting;
	@InjectView(R.id.tv_ship)
	TextView tvShip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipped_company_main);
		// Views must be injected before getUserInfo, whose reply writes to them through
		// displayInfo.
		ButterKnife.inject(this);
		EventBus.getDefault().register(this);
		
		getUserInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		String userId = preference.getString("userid");
		// An empty or missing user id shows the login prompt and hides the profile and account
		// setting views.
		if(CheckUtil.isNull(userId)){
			nologin.setVisibility(View.VISIBLE);
			loginAlready.setVisibility(View.GONE);
			accountSetting.setVisibility(View.GONE);
		}else {
			nologin.setVisibility(View.GONE);
			loginAlready.setVisibility(View.VISIBLE);
			accountSetting.setVisibility(View.VISIBLE);
			
			// onResume also runs right after onCreate, so a logged-in first launch sends the
			// account request twice.
			getUserInfo();
		}
	}
	
	@OnClick({ R.id.login, R.id.set, R.id.account_setting,R.id.tv_ship })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login:
			startActivity(null, LoginActivity.class);
			break;
		case R.id.set:
			startActivity(null, SettingActivity.class);
			break;
		case R.id.account_setting:
			startActivity(null, AcountSetActivity.class);
			break;
		case R.id.tv_ship:
			// The shipped list opens only for a stored user id; without one, the tap goes to login
			// instead.
			String userId = preference.getString("userid");
			if (CheckUtil.isNull(userId)) {
				startActivity(null, LoginActivity.class);
			} else {
				startActivity(null, ShippedListActivity.class);
			}
			break;
		}
	}

	
	/**** 获取用户信息 通过用户ID获取 ********/
	private void getUserInfo() {

		String userId = preference.getString("userid");
		// With no user id, nothing is requested and the shown info is left unchanged.
		if (!CheckUtil.isNull(userId)) {
			Map<String, String> params = new HashMap<String, String>();
			Response.Listener<String> listener = new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {

					if (null != response) {
						final UserDto userInfo = JsonUtil.fromJson(response, UserDto.class);
						// Each value is stored via string concatenation, so a null field is saved,
						// and later shown, as the text null.
						preference.putString("username", ""+userInfo.userInfo.userName);
						preference.putString("AVATAR", ""+userInfo.userInfo.imageUrl);
						preference.putString("LEVEL", ""+userInfo.userInfo.level);
						preference.putString("LEVEL_NAME", ""+userInfo.userInfo.levelName);
						preference.putString("USER_TYPE", ""+userInfo.userInfo.userType);
						preference.putString("gender", ""+userInfo.userInfo.gender);

						// displayInfo reads the values back from preferences rather than from
						// userInfo.
						displayInfo();
					}
				}
			};

			// params is empty; the request is sent through the context's addRequest with this
			// listener.
			context.addRequest(params, "http://app.store.example/app/account.html", listener);
		}
	}
	
	private void displayInfo() {
		ImageLoaderUtil.instance.displayDefaultWhite(preference.getString("AVATAR"), avatar);
		loginTitle.setText(preference.getString("username"));
		level.setText(preference.getString("LEVEL"));
		levelName.setText(preference.getString("LEVEL_NAME"));
	}
	
	/**** 登录成功 ********/
	public void onEventMainThread(LoginDto dto) {

		// Any non-null LoginDto posted on the event bus finishes this screen.
		if (dto instanceof LoginDto) {
			finish();
			return;
		}
		getUserInfo();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here pairs with the registration in onCreate, so no events reach the
		// destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}
