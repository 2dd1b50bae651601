package com.fendavan.baselibrary.utils.baidu;

/**
 * 时间显示: 去掉秒和毫秒, 只留到分钟
 */
public class StringUtils {
    public static String returnStrTime(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }
}
