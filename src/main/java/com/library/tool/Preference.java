/*
 * The first instance(Context) call creates the single static instance; later calls ignore their
 * context and return it, and getInstance returns null until then. Writes use apply, so they reach
 * memory at once and the file later.
 */
package com.library.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences wrapper; instance(Context) must run once before getInstance().
 * A missing string reads as null, a missing number as 0.
 */
public class Preference {
    private static Preference preference;
    private final SharedPreferences sp;

    private Preference(Context context) {
        // The application context keeps the static instance from holding on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public static Preference instance(Context context) {
        if (preference == null) {
            preference = new Preference(context);
        }
        return preference;
    }

    public static Preference getInstance() {
        return preference;
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply returns at once; a getString right after already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
