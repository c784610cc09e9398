/*
 * Shared date formatting for log file names and log-line timestamps, plus a free-space query used
 * by the disk checks.
 */
package com.dortefen.wblog.log;

import android.os.StatFs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * SimpleDateFormat is not thread-safe, so each shared instance is locked on itself while it
     * formats.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static String formatDate(long timeStamp) {
        synchronized (dateFormat) {
            return dateFormat.format(new Date(timeStamp));
        }
    }

    public static String formatNow() {
        synchronized (timeFormat) {
            return timeFormat.format(new Date());
        }
    }

    /**
     * Returns available bytes as available blocks times block size, or -1 when StatFs throws, for
     * example on a missing path.
     */
    public static long getAvailableSpace(String path) {
        long availableSpace = -1L;
        try {
            StatFs stat = new StatFs(path);
            long size = stat.getBlockSize();
            availableSpace = stat.getAvailableBlocks() * size;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableSpace;
    }

}
