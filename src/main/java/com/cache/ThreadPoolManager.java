package com.cache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {

    }

    public static ThreadPoolManager newInstance() {
        return INSTANCE;
    }

    /**
     * 添加后台任务
     */
    public void addExecuteTask(Runnable task) {
        if (task != null) {
            mExecutor.execute(task);
        }
    }
}
