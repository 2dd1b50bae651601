package com.fendavan.baselibrary.photo.utils;

import android.content.Context;

/**
 * 图片相关的本地保存
 */
public class PreferencesUtils {
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("photo", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
