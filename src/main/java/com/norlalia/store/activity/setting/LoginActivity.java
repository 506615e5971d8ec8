/*
 * Runs the sign-in screen. It pre-fills the saved user name, checks that both fields are filled
 * and sends the name and the SHAUtil-hashed password to the login endpoint. On success it saves
 * the user id and name, sets the Http user id and posts the LoginDto on EventBus. It then opens
 * ShippedCompanyActivity for ship-type users; other users are first logged into ChartManager chat
 * and then sent to MainActivity. Other links on the screen open password recovery or registration.
 */
package com.norlalia.store.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.zenlelin.opp.im.tool.ChartManager;
import com.library.activity.BasicActivity;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.MainActivity;
import com.norlalia.store.activity.shipped.ShippedCompanyActivity;
import com.norlalia.store.bean.user.LoginDto;
import com.norlalia.store.enums.UserTypeEnum;
import com.norlalia.store.utils.SHAUtil;
import com.norlalia.store.view.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆界面
 * 
 */
public class LoginActivity extends BasicActivity {
	/** 用户名和密码 */
	@InjectView(R.id.et_username) EditText etName;
    @InjectView(R.id.et_password) EditText etPwd;
	@InjectView(R.id.tv_title) TextView tvTitle;
	@InjectView(R.id.tv_define) TextView tvDefine;
	/**
	 * Holds the entered password, overwritten with its SHAUtil hash before it goes into the
	 * request parameters.
	 */
	private String pwd;
  	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// The dialog is created here so it exists before doLogin can show it or the callbacks can
		// dismiss it.
		loadingDialog = new LoadingDialog(this);
		bindView();
	}

	private void bindView(){
		tvTitle.setText("Sign In");
		tvDefine.setText("Join Free");
		tvDefine.setVisibility(View.VISIBLE);

		etName =(EditText) findViewById(R.id.et_username);
		etPwd =(EditText) findViewById(R.id.et_password);
		// This name is written by a previous successful login in either branch below, so a
		// returning user sees it pre-filled.
		String userName = preference.getString("username");
		if (!CheckUtil.isNull(userName)) {
			etName.setText(userName);
		}
	}

	/**
	 * One handler serves all five ids; tv_regist and tv_define both fall through to the
	 * registration screen.
	 */
	@OnClick({R.id.fl_back,R.id.tv_define,R.id.tv_regist, R.id.tv_pwd,R.id.btn_login})
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_login:
				doLogin();
				break;
			case R.id.tv_pwd:
				intent.setClass(this, FindPwdActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_regist:
			case R.id.tv_define:
				intent.setClass(this, RegistActivity.class);
				startActivity(intent);
					break;
			case R.id.fl_back:
				finish();
				break;
		}
		
	}

	private void doLogin() {
		final String name = etName.getText().toString();
		pwd = etPwd.getText().toString();

		// The name is checked first, so with both fields empty only the name message appears, and
		// no request is sent until both are non-empty.
		if (TextUtils.isEmpty(name)) {
			showToast("User name can not be empty");
		}else if (TextUtils.isEmpty(pwd)) {
			showToast("Password can not be empty");
		}else{
			try {
				pwd = SHAUtil.shaEncode(pwd);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Map<String, String> params = new HashMap<>();
			params.put("userName", name);
			params.put("password", pwd);
			Log.e("user",name);
			loadingDialog.show();
			addRequest(params, "https://app.store.example/app/login.html", new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					if (response == null) {
						showToast(getResources().getString(R.string.data_error));
						return;
					}
					final LoginDto loginDto = JsonUtil.fromJson(response, LoginDto.class);
					// Only status 1 counts as success; any other status hides the dialog and shows
					// the server's desc text.
					if (loginDto.status == 1) {
						// Users whose type equals the SHIP mark skip the chat login and are stored
						// and forwarded right away.
						if(loginDto.userInfo.userType == UserTypeEnum.SHIP.getMark()) {
							preference.putString("userid",loginDto.userInfo.userId+"");
							preference.putString("username",loginDto.userInfo.userName+"");
							Http.http.setUserId(loginDto.userInfo.userId+"");
							EventBus.getDefault().post(loginDto);
							// Navigation waits 1000 ms, and the activity finishes so that Back
							// does not return to this screen.
							new Handler().postDelayed(new Runnable() {
								public void run() {
									startActivity(null, ShippedCompanyActivity.class);
									LoginActivity.this.finish();
								}
							}, 1000);
						}else {
							loginHuangxin(loginDto);
						}
					} else {
						loadingDialog.dismiss();
						showToast(loginDto.desc);
					}
				}
			});
		}
	}

	/**
	 * Logs into chat with the appImId and appImPassword from the response, then handles the result
	 * on the UI thread because it touches views and starts activities.
	 */
	private void loginHuangxin(final LoginDto login) {
		ChartManager.getInstance().login(LoginActivity.this,login.userInfo.appImId,login.userInfo.appImPassword, new ChartManager.CallBack() {

			@Override
			public void callBack(final boolean state) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(state) {
							ChartManager.getInstance().setUser(login.userInfo.appImId,"",login.userInfo.userName);

							// The same user data as in the ship branch is saved, but only after
							// the chat login succeeds.
							preference.putString("userid",login.userInfo.userId+"");
							preference.putString("username",login.userInfo.userName+"");
							Http.http.setUserId(login.userInfo.userId+"");

							EventBus.getDefault().post(login);
							new Handler().postDelayed(new Runnable() {
								public void run() {
									startActivity(null, MainActivity.class);
									LoginActivity.this.finish();
								}
							}, 1000);
						}else {
							// A failed chat login leaves the user on this screen with nothing
							// saved.
							loadingDialog.dismiss();
							showToast("login fail");
						}
					}
				});
			}
		});
	}

}
