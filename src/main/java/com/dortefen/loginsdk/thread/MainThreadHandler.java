package com.dortefen.loginsdk.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
final class MainThreadHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }

    static void post(Runnable r) {
        HANDLER.post(r);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        HANDLER.postDelayed(r, delayMillis);
    }

    static void removeCallbacks(Runnable r) {
        HANDLER.removeCallbacks(r);
    }
}
