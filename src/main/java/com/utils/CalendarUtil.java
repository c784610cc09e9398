package com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期文字转 Calendar
 */
public class CalendarUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd" 的文字转成本地时区的 Calendar；
     * 为空或格式不符时返回当前时间
     */
    public static Calendar stringToCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) return calendar;
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                calendar.setTime(format.parse(date.trim()));
                return calendar;
            } catch (ParseException ignored) {
            }
        }
        return calendar;
    }
}
