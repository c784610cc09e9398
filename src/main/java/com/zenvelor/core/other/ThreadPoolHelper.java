package com.zenvelor.core.other;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 内共用的后台线程池
 */
public final class ThreadPoolHelper {

    private static volatile ExecutorService sThreadPool;

    private ThreadPoolHelper() {
    }

    public static ExecutorService getThreadPool() {
        if (sThreadPool == null) {
            synchronized (ThreadPoolHelper.class) {
                if (sThreadPool == null) {
                    sThreadPool = Executors.newCachedThreadPool();
                }
            }
        }
        return sThreadPool;
    }
}
