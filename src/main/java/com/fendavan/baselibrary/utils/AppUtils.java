package com.fendavan.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * 应用信息
 */
public class AppUtils {
    public static float mScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static float mScreenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
