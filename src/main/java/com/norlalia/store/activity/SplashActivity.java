/*
 * Shows the launch layout, then after a two-second delay opens the shipping-company screen or the
 * main screen depending on the stored user type, and closes itself.
 */
package com.norlalia.store.activity;

import android.os.Bundle;
import android.os.Handler;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;
import com.norlalia.store.activity.shipped.ShippedCompanyActivity;
import com.norlalia.store.enums.UserTypeEnum;

/**
 * 启动屏
 *
 */
public class SplashActivity extends BasicActivity {
    private static final long SPLASH_DELAY_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String userType = preference.getString("USER_TYPE");
                try {
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // USER_TYPE, so a missing or bad value falls through to MainActivity.
                    if (Integer.parseInt(userType) == UserTypeEnum.SHIP.getMark()) {
                        startActivity(null, ShippedCompanyActivity.class);

                    } else {
                        startActivity(null, MainActivity.class);
                    }
                }catch (NumberFormatException e){
                    startActivity(null, MainActivity.class);
                    e.printStackTrace();
                }
                // Finishing here removes the splash screen from the back stack.
                finish();
            }
        }, SPLASH_DELAY_MILLIS);//延迟两秒

    }
}
