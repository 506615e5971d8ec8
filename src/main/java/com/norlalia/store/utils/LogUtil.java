package com.norlalia.store.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "norlalia";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
