package com.dortefen.wplayer.utils;

import com.zenvelor.core.util.LogUtils;

/**
 * 播放器模块的日志，交给 SDK 的 LogUtils
 */
public class WLogUtils {

    public static void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogUtils.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogUtils.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
