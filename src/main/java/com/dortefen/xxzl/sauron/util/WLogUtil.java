package com.dortefen.xxzl.sauron.util;

import android.util.Log;

import com.dortefen.wblog.WLog;

/**
 * Sauron 日志，WLog 初始化后写入 WLog，否则写入 logcat
 */
public class WLogUtil {
    private static final String TAG = "Sauron";
    private static String label = TAG;

    public static void init(String appId) {
        label = TAG + "_" + appId;
    }

    public static void LogI(String msg) {
        if (WLog.isInit()) {
            WLog.i(label, msg);
        } else {
            Log.i(label, msg);
        }
    }
}
