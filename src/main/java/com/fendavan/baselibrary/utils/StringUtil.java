package com.fendavan.baselibrary.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /**
     * 关键字在文本中出现的次数
     */
    public static int matchStringByRegularExpression(String text, String key) {
        Matcher m = Pattern.compile(Pattern.quote(key)).matcher(text == null ? "" : text);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }
}
