package com.dortefen.android.wrtckit.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具：在主线程执行
 */
public class WRTCExecutorUtil {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 已在主线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable r) {
        if (r == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }
}
