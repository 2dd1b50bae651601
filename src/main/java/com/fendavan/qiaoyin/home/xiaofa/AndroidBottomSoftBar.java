/*
 * Pads a view's bottom edge by the height of the on-screen navigation keys. assistActivity
 * attaches a global-layout listener to the view. On each layout pass, resetLayoutByUsableHeight
 * reads the display's usable height. When that height differs from the last one seen, it sets the
 * bottom padding to getVirtualKeyHeight's real-minus-usable value and requests a new layout.
 */
package com.fendavan.qiaoyin.home.xiaofa;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class AndroidBottomSoftBar {
 
    private View mViewObserved;// 被监听的视图
    private int usableHeightPrevious;// 视图变化前的屏幕高度
    private ViewGroup.LayoutParams frameLayoutParams;
 
    private AndroidBottomSoftBar(View view, final Activity activity) {
        mViewObserved = view;
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                resetLayoutByUsableHeight(activity);// 重置布局
            }
        });
        // 获取视图布局参数
        frameLayoutParams = mViewObserved.getLayoutParams();
    }
 
    public static void assistActivity(View view, Activity activity) {
        new AndroidBottomSoftBar(view, activity);
    }
 
    private void resetLayoutByUsableHeight(Activity activity) {
        // 获取屏幕可用高度（不含底部虚拟键）
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // Caching the height stops the padding change, which itself causes another layout pass,
        // from being reapplied on every pass. The field starts at 0, so the first non-zero height
        // always applies the padding.
        if (height != usableHeightPrevious) {
            // 底部留出虚拟键高度的内边距
            mViewObserved.setPadding(0, 0, 0, getVirtualKeyHeight(activity));
            mViewObserved.requestLayout();// 请求重新布局 
            usableHeightPrevious = height;
        }
    }
    
    // 返回底部虚拟键高度：屏幕真实高度 - 可用高度
    public static int getVirtualKeyHeight(Activity activity){
        int realHeight = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        // getRealMetrics is reached by reflection. If the lookup or the call throws, the trace is
        // printed and realHeight stays 0.
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            realHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a real height of 2160 with a usable height of 2040 gives 120 px of padding.
        return realHeight-activity.getWindowManager().getDefaultDisplay().getHeight();
    }
     
}
