package com.fendavan.baselibrary.utils;

import android.text.TextUtils;

/**
 * 空字符串的替代值
 */
public class StringUtils {
    public static String isEntryStrZero(String str) {
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    public static String isEntryStrNull(String str) {
        return str == null ? "" : str;
    }
}
