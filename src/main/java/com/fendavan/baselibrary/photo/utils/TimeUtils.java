package com.fendavan.baselibrary.photo.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具, 格式 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 今天 00:00:00 */
    public static String toTodayS() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " 00:00:00";
    }

    public static String getCurrentTime() {
        return getTime(new Date());
    }

    /** 前一天的日期 yyyy-MM-dd (time 可只有日期; 读不出日期时为 null) */
    public static String yesterDay(String time) {
        Calendar c = Calendar.getInstance();
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time, new ParsePosition(0));
        if (day == null) return null;
        c.setTime(day);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(date);
    }

    /** 结束时间不早于开始时间 (读不出的时间为 false) */
    public static boolean getTwoDayOffset2(String start, String end) {
        Date s = parse(start), e = parse(end);
        return s != null && e != null && !e.before(s);
    }

    /** 时间间隔超过一周 (读不出的时间为 false) */
    public static boolean getMouthDaySpan(String start, String end) {
        Date s = parse(start), e = parse(end);
        return s != null && e != null && e.getTime() - s.getTime() > 7L * 24 * 3600 * 1000;
    }

    /** 不能解析时为 null */
    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
