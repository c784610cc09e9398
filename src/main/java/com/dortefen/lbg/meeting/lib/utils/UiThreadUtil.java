package com.dortefen.lbg.meeting.lib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行：已在主线程时立即执行，否则投递到主线程
 */
public class UiThreadUtil {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
