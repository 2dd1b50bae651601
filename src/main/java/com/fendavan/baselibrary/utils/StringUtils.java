package com.fendavan.baselibrary.utils;

import android.text.TextUtils;

/**
 * 字符串空值处理
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    public static String isEntryStrZero(String s) {
        return isEmpty(s) ? "0" : s;
    }

    public static String isEntryStrWu(String s) {
        return isEmpty(s) ? "无" : s;
    }

    public static String isEntryStrXieg(String s) {
        return isEmpty(s) ? "/" : s;
    }

    public static String isEntryStrNull(String str) {
        return str == null ? "" : str;
    }
}
