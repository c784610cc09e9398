package com.soldavik.utils;

import android.os.AsyncTask;

/**
 * 异步任务工具：任务在线程池中并行执行，不排在其它 AsyncTask 之后
 */
public class TaskUtil {

    @SafeVarargs
    public static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> task,
                                                                   Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
