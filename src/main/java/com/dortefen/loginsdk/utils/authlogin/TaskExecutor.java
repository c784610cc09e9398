package com.dortefen.loginsdk.utils.authlogin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 账户任务（自动登录等）在一个后台线程上依次执行
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
