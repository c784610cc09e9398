package com.dortefen.loginsdk.thread;

import android.os.HandlerThread;

/**
 * Static entry points over the ThreadPoolManager singleton and MainThreadHandler. Null tasks or
 * runnables are ignored without error.
 */
public final class ThreadHelper {
    
    /**
     * 把任务添加到线程池执行
     *
     * @param task 任务
     * @return TASK ID
     */
    public static int addTask(CancellableTask task) {
        // 0 stands for "no task". isThreadRunning treats 0 as not running, so a null task reads
        // consistently.
        if (task == null) {
            return 0;
        }

        return ThreadPoolManager.getInstance().addTask(task);
    }

    /**
     * 立即执行任务，主动把任务添加到工作线程中处理
     *
     * @param task 任务
     */
    public static void runTask(CancellableTask task) {
        // No task id is produced here, so such a task cannot be queried or removed by id.
        if (task == null) {
            return;
        }

        // 把任务直接添加到线程池的工作线程中处理
        ThreadPoolManager.getInstance().execute((Runnable) task);
    }

    /**
     * 某个任务是否在线程中
     *
     * @param taskId 到线程池的TASK ID
     */
    public static boolean isThreadRunning(int taskId) {
        if (taskId == 0) {
            return false;
        }
        return ThreadPoolManager.getInstance().isRunning(taskId);
    }

    /**
     * 把某个任务从线程池移除
     *
     * @param taskId 到线程池的TASK ID
     */
    public static boolean removeTask(int taskId) {
        // No 0 check here; the manager decides the result for id 0.
        return ThreadPoolManager.getInstance().removeTask(taskId);
    }

    /**
     * 延迟一定时间执行某个任务
     *
     * @param r 任务的具体实现体
     * @param delayMillis 延迟的毫秒
     */
    public static void postDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }
        MainThreadHandler.postDelayed(r, delayMillis);
    }

    /**
     * 从Handler移除待定任务
     *
     * @param r 任务的具体实现体
     */
    public static void removeCallbacks(Runnable r) {
        if (r == null) {
            return;
        }
        MainThreadHandler.removeCallbacks(r);
    }

    /**
     * 把任务添加到UI线程执行
     *
     * @param r 任务的具体实现体
     */
    public static void post(Runnable r) {
        if (r == null) {
            return;
        }

        // 执行UI任务
        MainThreadHandler.post(r);
    }
    
    /**
     * 获取公用HandlerThread实例
     */
    public static HandlerThread getHandlerThread() {
        return ThreadPoolManager.getInstance().getHandlerThread();
    }
}
