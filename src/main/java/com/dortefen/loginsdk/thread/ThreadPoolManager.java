package com.dortefen.loginsdk.thread;

import android.os.HandlerThread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 登录SDK的工作线程池。addTask 返回的 id 从 1 开始，任务结束后不再算作运行中
 */
final class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final AtomicInteger nextId = new AtomicInteger(0);

    private final Map<Integer, Future<?>> tasks = new ConcurrentHashMap<>();

    private HandlerThread handlerThread;

    static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    int addTask(final CancellableTask task) {
        final int id = nextId.incrementAndGet();
        tasks.put(id, executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    tasks.remove(id);
                }
            }
        }));
        return id;
    }

    void execute(Runnable r) {
        executor.execute(r);
    }

    boolean isRunning(int taskId) {
        Future<?> future = tasks.get(taskId);
        return future != null && !future.isDone();
    }

    boolean removeTask(int taskId) {
        Future<?> future = tasks.remove(taskId);
        return future != null && future.cancel(false);
    }

    synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("LoginSdkHandlerThread");
            handlerThread.start();
        }
        return handlerThread;
    }
}
