package com.soldavik.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化与比较：日期串为 yyyy-MM-dd，日期时间串为 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMDHM = "yyyy-MM-dd HH:mm";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static Calendar calendarOf(String date) {
        Date d = parse(YMD, date);
        if (d == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal;
    }

    /**
     * 消息时间：与 DateTimeUtils.messageTimeFormat 相同
     */
    public static String messageTimeFormat(long timestamp) {
        return DateTimeUtils.messageTimeFormat(timestamp);
    }

    /**
     * 提示卡片时间：当天为 HH:mm，否则 MM-dd
     */
    public static String hintCardMessageTimeFormat(long timeMills) {
        Date date = new Date(timeMills);
        return format(isTwoStringDayEquals(System.currentTimeMillis(), timeMills) ? "HH:mm" : "MM-dd", date);
    }

    public static String formatMillisToDate(long millis) {
        return format(YMD, new Date(millis));
    }

    public static String formatMillisToDateTime(long millis) {
        return format(YMDHMS, new Date(millis));
    }

    public static String formatTime(long millis) {
        return format(YMDHM, new Date(millis));
    }

    /**
     * yyyy-MM-dd HH:mm:ss（或 yyyy-MM-dd）转为 yyyy-MM-dd，不能解析时原样返回
     */
    public static String formatDateTimeToDate(String dateTime) {
        Date date = parse(YMD, dateTime);
        return date == null ? dateTime : format(YMD, date);
    }

    public static String getCurrentDateTime() {
        return formatMillisToDateTime(System.currentTimeMillis());
    }

    public static String getTodyaStringDate() {
        return formatMillisToDate(System.currentTimeMillis());
    }

    public static boolean isTodayDate(String date) {
        return isTwoStringDayEquals(getTodyaStringDate(), date);
    }

    /**
     * 为空或者不是今天
     */
    public static boolean isEmptyAndNotToday(String dateTime) {
        return TextUtils.isEmpty(dateTime) || !isTodayDate(dateTime);
    }

    /**
     * 两个日期串是否同一天
     */
    public static boolean isTwoStringDayEquals(String date1, String date2) {
        Calendar c1 = calendarOf(date1);
        Calendar c2 = calendarOf(date2);
        return c1 != null && c2 != null && c1.equals(c2);
    }

    /**
     * 两个毫秒时间是否同一天
     */
    public static boolean isTwoStringDayEquals(long millis1, long millis2) {
        return formatMillisToDate(millis1).equals(formatMillisToDate(millis2));
    }

    /**
     * later 是否是 earlier 的后一天
     */
    public static boolean isTwoDaysAdjacent(String earlier, String later) {
        Calendar c1 = calendarOf(earlier);
        Calendar c2 = calendarOf(later);
        if (c1 == null || c2 == null) {
            return false;
        }
        c1.add(Calendar.DAY_OF_MONTH, 1);
        return c1.equals(c2);
    }

    /**
     * date 是否在 begin 与 end 之间（含两端）
     */
    public static boolean isDateBetweenTwoDates(String date, String begin, String end) {
        Calendar d = calendarOf(date);
        Calendar b = calendarOf(begin);
        Calendar e = calendarOf(end);
        return d != null && b != null && e != null && !d.before(b) && !d.after(e);
    }

    public static boolean isTheSameMonth(String date1, String date2) {
        Calendar c1 = calendarOf(date1);
        Calendar c2 = calendarOf(date2);
        return c1 != null && c2 != null && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    /**
     * 月份，0 到 11
     */
    public static int getCurrentMonth(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal.get(Calendar.MONTH);
    }

    /**
     * 日期所在月的天数
     */
    public static int getThisMonthDays(String date) {
        Calendar cal = calendarOf(date);
        return cal == null ? 0 : cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 所在月第一天零点的毫秒
     */
    public static long getFirstDayMillisThisMonth(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 星期几，星期天为 0
     */
    public static int getDayOfWeek(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * months 个月前的今天，yyyy-MM-dd
     */
    public static String getMonthAgo(int months) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -months);
        return format(YMD, cal.getTime());
    }

    /**
     * 去掉秒，只到分钟
     */
    public static Date formatDateToDate(Date date) {
        Date d = parse(YMDHM, format(YMDHM, date));
        return d == null ? date : d;
    }

    public static String formatDateTimeToymdhm(Date date) {
        return format(YMDHM, date);
    }

    public static String formatDateTimeTomdhs(Date date) {
        return format("MM-dd HH:mm", date);
    }

    /**
     * yyyy-MM-dd HH:mm 转为 Date，不能解析时为当前时间
     */
    public static Date formatStringToDate1(String dateTime) {
        Date date = parse(YMDHM, dateTime);
        return date == null ? new Date() : date;
    }

    private static String formatMillisString(String pattern, String millis) {
        try {
            return format(pattern, new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * 通话列表的日期，millis 为毫秒数的字符串
     */
    public static String phoneListTimeFormatYMD(String millis) {
        return formatMillisString(YMD, millis);
    }

    public static String phoneListTimeFormatHMS(String millis) {
        return formatMillisString("HH:mm:ss", millis);
    }

    public static String phoneDetailTimeFormatYMD(String millis) {
        return formatMillisString("yyyy年MM月dd日", millis);
    }
}
