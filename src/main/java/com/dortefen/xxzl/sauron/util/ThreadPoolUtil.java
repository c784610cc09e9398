package com.dortefen.xxzl.sauron.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sauron 的后台线程池
 */
public class ThreadPoolUtil {
    private static final ThreadPoolUtil INSTANCE = new ThreadPoolUtil();
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static ThreadPoolUtil getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
