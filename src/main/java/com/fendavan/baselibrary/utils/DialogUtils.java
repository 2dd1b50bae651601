package com.fendavan.baselibrary.utils;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fendavan.baselibrary.dialog.LoadingDialog;

/**
 * 提示对话框
 */
public class DialogUtils {
    private static LoadingDialog loadingDialog;

    /**
     * 加载中
     */
    public static void showLoadingDialog(Activity activity, boolean cancelable, String text) {
        hideLoadingDialog();
        loadingDialog = new LoadingDialog(activity, cancelable, text);
        loadingDialog.show();
    }

    public static void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * 确定 / 取消
     */
    public static Dialog showCommonDialog(Context context, String content, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setMessage(content)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 只有确定
     */
    public static Dialog showConfirmDialog(Context context, String content, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setMessage(content)
                .setPositiveButton("确定", listener)
                .show();
    }
}
