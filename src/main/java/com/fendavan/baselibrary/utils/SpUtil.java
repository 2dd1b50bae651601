package com.fendavan.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SpUtil {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, "");
    }
}
