package com.fendavan.baselibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * 状态栏
 */
public class StatusBarUtil {
    /** 透明状态栏 */
    public static void transparencyBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
