package com.library.utils;

import android.content.Context;

public class SystemUtil {

    /**
     * The application label from the manifest.
     */
    public static String getApplicationName(Context context) {
        // loadLabel falls back to the package name when no label is set.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
