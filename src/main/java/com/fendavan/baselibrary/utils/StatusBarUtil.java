package com.fendavan.baselibrary.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtil {
    /**
     * 透明状态栏
     */
    public static void transparencyBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
