/*
 * Singleton wrapper over the private "sp_data" preferences file for boolean flags; each call looks
 * the file up from the given context, apply() makes the value visible at once, and a missing key
 * reads as false.
 */
package com.template.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    public static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public void put(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
