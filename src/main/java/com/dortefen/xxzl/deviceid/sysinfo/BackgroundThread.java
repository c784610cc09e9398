package com.dortefen.xxzl.deviceid.sysinfo;

import android.os.HandlerThread;

/**
 * Single worker thread with its own looper, created on first use; the constructor starts it, so
 * the returned instance is already running.
 */
public class BackgroundThread extends HandlerThread {
    private static BackgroundThread instance;

    public static BackgroundThread getInstance() {
        if (instance == null) {
            instance = new BackgroundThread();
        }
        return instance;
    }

    private BackgroundThread() {
        super("xxzl_bg");
        //这个类是一个独立线程啊，会抛出异常的，先消化掉
        start();
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // onLooperPrepared runs on the new thread itself, so this handler covers only this thread;
        // its uncaught exceptions are dropped instead of reaching the process-wide handler, and the
        // dead instance is released so the next getInstance() starts a fresh thread.
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (instance == t) {
                    instance = null;
                }
            }
        });
    }

}
