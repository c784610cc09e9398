package com.dortefen.wchat.api.utils;

/**
 * Takes the day range of a log request pushed by the server and uploads that range's log. A range
 * that did not parse (start 0) uploads nothing.
 */
public final class LogRangeUtils {
    private LogRangeUtils() {
    }

    public static void setLogRange(long start, long end) {
        if (start <= 0 || end < start) {
            return;
        }
        LogHelper.uploadLog(start, end);
    }
}
