package com.dortefen.xxzl.fingerprint.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One background scheduler for the SDK's delayed work (config fetches, click uploads), on a
 * daemon thread so it never keeps the process alive.
 */
public class ThreadUtils {
    private static volatile ThreadUtils instance;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "xxzl-fingerprint");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadUtils.class) {
                if (instance == null) {
                    instance = new ThreadUtils();
                }
            }
        }
        return instance;
    }

    public ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduler;
    }
}
