/*
 * Each create call starts a new HandlerThread and wraps its Looper in an RxJava HandlerScheduler,
 * so all work on one returned Scheduler runs one task at a time on that thread. A process-wide
 * counter numbers the thread names. A Handler subclass catches any Throwable a task throws, so one
 * failure does not end the thread.
 */
package com.dortefen.rx.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.android.schedulers.HandlerScheduler;

/**
 * Description: 单线程调度器
 *
 */
public class SingleThreadSchedulerFactory {

    private static final AtomicInteger mCounter = new AtomicInteger();

    public static Scheduler create(String prefix) {

        StringBuilder schedulerName = new StringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            schedulerName.append(prefix).append("#");
        }
        // With prefix "db" on the third call the name is "db#SingleThreadScheduler#3"; with an
        // empty prefix it is "SingleThreadScheduler#3".
        schedulerName.append("SingleThreadScheduler").append("#").append(mCounter.incrementAndGet()).trimToSize();

        HandlerThread thread = new HandlerThread(schedulerName.toString());
        // The thread must be started first: getLooper returns null for an unstarted thread and
        // blocks until a started one has prepared its Looper.
        thread.start();

        Handler handler = new WubaHandler(thread.getLooper());
        return HandlerScheduler.from(handler);
    }


    private static class WubaHandler extends Handler {
        public WubaHandler(Looper looper) {
            super(looper);
        }

        /**
         * Without this catch the exception would leave Looper.loop and end the thread, usually
         * crashing the app. Here the failing task is logged with the thread name and dropped, and
         * the looper goes on with later messages.
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Throwable e) {
                Log.e("SingleThreadScheduler", "" + (null != getLooper() && null != getLooper().getThread() ? getLooper().getThread().getName() : "")
                        + "线程运行出错, message = " + msg + " ,    error = " + e);
            }
        }
    }
}
