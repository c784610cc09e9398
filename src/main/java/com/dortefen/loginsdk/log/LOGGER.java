package com.dortefen.loginsdk.log;

import android.util.Log;

import com.dortefen.loginsdk.external.ILogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 登录SDK日志。d/e/w/i 只在 IS_OUTPUT_ANDROID_LOG 打开时输出；log 另外记入应用内部日志，
 * 由 clearLog 清除、uploadLog 按日期交给宿主日志
 */
public final class LOGGER {

    private static final String TAG = "LoginSDK";

    private static final int MAX_INTERNAL_LOG = 500;

    public static boolean IS_OUTPUT_ANDROID_LOG = false;

    private static ILogger logger = new DefaultLogger();

    private static final List<String> internalLog = new ArrayList<>();

    private LOGGER() {
    }

    public static void setLogger(ILogger l) {
        if (l != null) {
            logger = l;
        }
    }

    public static void d(String tag, String msg) {
        if (IS_OUTPUT_ANDROID_LOG) {
            logger.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (IS_OUTPUT_ANDROID_LOG) {
            logger.d(tag, msg + '\n' + Log.getStackTraceString(tr));
        }
    }

    public static void i(String tag, String msg) {
        d(tag, msg);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (IS_OUTPUT_ANDROID_LOG) {
            logger.e(tag, msg, tr);
        }
    }

    public static void w(String msg) {
        log(msg);
    }

    public static void w(String msg, Throwable tr) {
        log(msg, tr);
    }

    public static void log(String msg) {
        log(msg, null);
    }

    public static void log(String msg, Throwable tr) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + msg
                + (tr == null ? "" : " " + tr);
        synchronized (internalLog) {
            if (internalLog.size() >= MAX_INTERNAL_LOG) {
                internalLog.remove(0);
            }
            internalLog.add(line);
        }
        if (tr == null) {
            d(TAG, msg);
        } else {
            e(TAG, msg, tr);
        }
    }

    public static void clearLog() {
        synchronized (internalLog) {
            internalLog.clear();
        }
    }

    /**
     * @param time 日期前缀，如 2022-08-31
     */
    public static void uploadLog(String time) {
        synchronized (internalLog) {
            for (String line : internalLog) {
                if (line.startsWith(time)) {
                    logger.d(TAG, line);
                }
            }
        }
    }
}
