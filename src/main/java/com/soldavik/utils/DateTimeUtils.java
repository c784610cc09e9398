/*
 * Formats durations and message timestamps as short display text and gives today's start and end
 * in milliseconds. parseMillisToTime builds its fields with unitFormat. messageTimeFormat picks a
 * label by comparing the message date to now in GMT+8, while the today helpers use the device's
 * default time zone.
 */
package com.soldavik.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtils {

    /**
     * 格式化时间
     * @param millis 毫秒
     */
    public static String parseMillisToTime(int millis) {
        // Zero and negative input give 00:00, and so does any value under 1000 ms because only
        // whole seconds are used. Examples: 75000 is 75 s, giving "01:15"; 3725000 is 1 h 2 min 5
        // s, giving "01:02:05".
        if (millis <= 0) { return "00:00"; }
        String time = "";
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hour = totalSeconds / 3600;
        int millim = millis % 1000;
        if (totalSeconds < 60) {
            time = "00:" + unitFormat(seconds);
        } else if ((totalSeconds / 60) < 60) {
            time = unitFormat(minutes) + ":" + unitFormat(seconds);
        } else {
            time = unitFormat(hour) + ":" + unitFormat(minutes % 60) + ":" + unitFormat(seconds % 60);
        }
        return time;
    }

    /**
     * Pads 0–9 to two digits; other values, including negatives, are returned as is: 7 gives "07",
     * 123 gives "123", -3 gives "-3".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Pads to three digits: 5 gives "005", 42 gives "042", 1234 gives "1234".
     */
    public static String unitFormat2(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "00" + Integer.toString(i);
        } else if (i >= 10 && i < 100) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }


    public static String messageTimeFormat(long timestamp) {
        int currentYear, currentMonth,currentDayOfYear,currentWeekOfMonth,messageYear,messageMonth,messageDayOfYear,messageWeekOfMonth;
        String contentDate = "刚刚";
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int dayOfWeek = -1;
        SimpleDateFormat f = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH);
        currentDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        currentWeekOfMonth = cal.get(Calendar.WEEK_OF_MONTH) - 1;
        cal.setTimeInMillis(timestamp);
        // The current fields, the message fields and the formatted text all use GMT+8.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        messageYear = cal.get(Calendar.YEAR);
        messageMonth = cal.get(Calendar.MONTH);
        messageDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        messageWeekOfMonth = cal.get(Calendar.WEEK_OF_MONTH) - 1;

        // Day differences only compare day-of-year within one year, so a message from 31 December
        // seen on 1 January falls to the full yyyy-MM-dd form.
        if (currentYear == messageYear) {
            if (currentDayOfYear - messageDayOfYear == 0) {//同一天
                f.applyPattern("HH:mm");
                contentDate = f.format(cal.getTime());
            } else if (currentDayOfYear - messageDayOfYear == 1) {
                contentDate = "昨天";
            } else if (((messageWeekOfMonth == currentWeekOfMonth) || (currentMonth - messageMonth == 1 && currentDayOfYear - messageDayOfYear < 7)) && currentDayOfYear - messageDayOfYear < 7) {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekDays from
                // 星期日; the clamp keeps the index at 0 or above.
                dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
                dayOfWeek = dayOfWeek < 0 ? 0 : dayOfWeek;
                contentDate = weekDays[dayOfWeek];
            } else {
                f.applyPattern("MM-dd");
                contentDate = f.format(cal.getTime());
            }
        } else {
            f.applyPattern("yyyy-MM-dd");
            contentDate = f.format(cal.getTime());
        }
        return contentDate;
    }

    /**
     * 判断此时间是否在今天
     */
    public static boolean isTimeInToday(long date) {
        // Both bounds are inclusive and are computed afresh on each call.
        return date <= getTodayEndTime() && date >= getTodayStartTime();
    }

    /**
     * 获取今天内的开始时间
     * @return 今天内的开始时间的毫秒表示
     */
    public static long getTodayStartTime() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        // MILLISECOND is reset as well, so the bound starts at the first millisecond. The end time
        // is set to the last millisecond.
        return todayStart.getTime().getTime();
    }

    /**
     * 获取今天内的结束时间
     * @return 今天内的结束时间的毫秒表示
     */
    public static long getTodayEndTime() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.setTime(new Date());
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        return todayEnd.getTime().getTime();
    }
}
