package com.dortefen.wbpush.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Push SDK的线程工具：一个后台单线程和主线程Handler
 */
public final class ExecutorUtils {
    private static volatile ExecutorUtils instance;

    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static ExecutorUtils getInstance() {
        if (instance == null) {
            synchronized (ExecutorUtils.class) {
                if (instance == null) {
                    instance = new ExecutorUtils();
                }
            }
        }
        return instance;
    }

    public void runOnBackgroundThread(Runnable runnable) {
        background.execute(runnable);
    }

    public void runOnUIThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public void runOnUIThreadDelayed(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }
}
