package com.dortefen.wchat.api.utils;

import com.dortefen.wblog.WLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the SDK's own log lines to the chat category of WLog, prefixed with the logged-in user, and
 * uploads the log files of a time range on request.
 */
public final class LogHelper {
    private static final String LABEL = "WChat";
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static volatile String user = "";

    private LogHelper() {
    }

    public static void setUser(String userId, int userSource) {
        user = userId + "_" + userSource;
    }

    public static void log(String message) {
        WLog.i(LABEL, WLog.WLOG_CATE_WCHAT, "[" + user + "] " + message);
    }

    /**
     * Log files are kept one a day, so each day from startTs to endTs is uploaded. An end before
     * the start uploads nothing.
     */
    public static void uploadLog(long startTs, long endTs) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String last = dayFormat.format(new Date(endTs));
        for (long ts = startTs; ts <= endTs + DAY; ts += DAY) {
            String day = dayFormat.format(new Date(ts));
            if (day.compareTo(last) > 0) {
                break;
            }
            WLog.uploadLog(WLog.WLOG_CATE_WCHAT, day);
        }
    }
}
