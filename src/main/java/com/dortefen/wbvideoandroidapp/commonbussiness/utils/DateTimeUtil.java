package com.dortefen.wbvideoandroidapp.commonbussiness.utils;

/**
 * Time texts of the editor.
 */
public class DateTimeUtil {

    /** Milliseconds as minutes:seconds, e.g. 65400 gives "01:05"; minutes don't carry into hours. */
    public static String generateMMSSTime(long timeMs) {
        long seconds = Math.max(0, timeMs) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
