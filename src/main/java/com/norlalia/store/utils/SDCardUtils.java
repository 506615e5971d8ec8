package com.norlalia.store.utils;

import android.os.Environment;

public class SDCardUtils {
    /**
     * Where the downloaded update apk is written.
     */
    public static final String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/norlalia/update.apk";

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
