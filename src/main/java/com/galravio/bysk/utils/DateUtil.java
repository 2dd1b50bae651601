package com.galravio.bysk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /** 毫秒时间 -> "yyyy-MM-dd HH:mm:ss" */
    public static String milSecondToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
