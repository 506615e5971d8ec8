/*
 * Shows the app name from resources and the installed version name under an About title; back
 * closes the screen.
 */
package com.norlalia.store.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;

/**
 * 关于: the app's name and its installed version name.
 */
public class AboutActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.title)).setText("About");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_app_name)).setText(getString(R.string.app_name));
        try {
            // Flags 0 ask for basic package info on this app; if the lookup throws, the version
            // text keeps its layout value.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
