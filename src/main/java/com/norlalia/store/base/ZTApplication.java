/*
 * Sets up process-wide services once at startup, in an order where each step feeds the next.
 * Preferences come first because the stored user id is read from them; then the HTTP client, chat
 * tools and image loader are initialised, and getInstance exposes the running application.
 */
package com.norlalia.store.base;

import android.app.Application;

import com.zenlelin.opp.im.tool.ChartManager;
import com.library.http.Http;
import com.library.tool.Preference;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.utils.ChartUtils;
import com.norlalia.store.utils.LogUtil;

public class ZTApplication extends Application{
	private static ZTApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		Preference.instance(this);
		Http.initHttp(this);
		String userId = Preference.getInstance().getString("userid");
		// An absent user id is passed on as an empty string, and user info is loaded below only
		// when one is stored.
		Http.http.setUserId(CheckUtil.isNull(userId)?"":userId);
		ChartUtils em = new ChartUtils();
		em.onInit(getApplicationContext());
		ChartManager.getInstance().initManager(getApplicationContext());
		if(!CheckUtil.isNull(userId)){
			ChartManager.getInstance().loadUserInfo(userId);
		}
		// instance is assigned only after the chat setup, so any getInstance call made during the
		// steps above returns null and logs a warning.
		instance = this;
		ImageLoaderUtil.initialize(getApplicationContext());
		ImageLoaderUtil.loadOption();
	}

	public static ZTApplication getInstance(){
		if(instance == null){
			LogUtil.w("[ECApplication] instance is null.");
		}
		return instance;
	}
}
