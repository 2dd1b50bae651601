package com.fendavan.baselibrary.utils;

/**
 * 字符串工具
 */
public class StringUtil {
    /**
     * 是否全为数字
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
