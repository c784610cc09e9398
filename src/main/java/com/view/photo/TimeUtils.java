package com.view.photo;

import java.util.Calendar;

/**
 * 时长格式化与日期比较
 */
public class TimeUtils {

    /** 毫秒数格式化为时:分:秒，如 3725000 为 01:02:05，小时不按天进位 */
    public static String getFormatHMS(long timeMillis) {
        return getFormatHMSFromSec(timeMillis / 1000);
    }

    /** 秒数格式化为时:分:秒，如 3725 为 01:02:05 */
    public static String getFormatHMSFromSec(long seconds) {
        long second = seconds % 60;
        long minute = seconds % 3600 / 60;
        long hour = seconds / 3600;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /** 两个毫秒时间是否在本地时区的同一天 */
    public static boolean isSameDate(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
