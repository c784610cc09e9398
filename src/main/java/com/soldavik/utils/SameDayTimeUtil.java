package com.soldavik.utils;

import java.util.Calendar;

/**
 * 判断两个毫秒时间是否在同一天（本地时区）
 */
public class SameDayTimeUtil {

    public static boolean isSameDayOfMillis(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
