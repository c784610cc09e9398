package com.dortefen.wmda.util;

import android.os.SystemClock;
import android.util.Log;

/**
 * Description: WMDA日志及耗时统计，debug时所有页面都采集
 */
public class Logger {

    private static final String PREFIX = "WMDA-";

    /**
     * 测试环境开关，由WMDA.init按WMDAConfig.setDebug设置
     */
    public static volatile boolean isDebug = false;

    public static void debug(String tag, String msg) {
        if (isDebug) {
            Log.d(PREFIX + tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(PREFIX + tag, msg, e);
    }

    /**
     * 当前时间，毫秒
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long beginTiming() {
        return SystemClock.elapsedRealtime();
    }

    public static void logCost(String tag, String action, long beginTime) {
        debug(tag, action + " cost: " + (SystemClock.elapsedRealtime() - beginTime) + "ms");
    }
}
