package com.dortefen.lbg.meeting.lib.utils;

import android.os.SystemClock;

/**
 * 防止连续点击：距上一次被放行的点击不足 MIN_DELAY_TIME 毫秒时返回 false
 */
public class ClickUtil {
    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
