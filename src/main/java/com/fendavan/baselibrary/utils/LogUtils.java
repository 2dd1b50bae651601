package com.fendavan.baselibrary.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    public static void d(String msg) {
        Log.d("LogUtils", msg);
    }
}
