package com.dortefen.wsrtc.util;

import com.dortefen.wblog.WLog;

/**
 * 音视频通话的日志，记入 WLog 的 WRTC 分类
 */
public class WLogUtils {

    public static void d(String tag, String msg) {
        WLog.d(tag, WLog.WLOG_CATE_WRTC, msg);
    }

    public static void e(String tag, String msg) {
        WLog.e(tag, WLog.WLOG_CATE_WRTC, msg);
    }
}
