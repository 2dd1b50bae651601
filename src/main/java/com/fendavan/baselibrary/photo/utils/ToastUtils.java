package com.fendavan.baselibrary.photo.utils;

import android.widget.Toast;

import com.fendavan.baselibrary.BaseApplication;

/**
 * 短提示
 */
public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
