/*
 * Runs a subclass's run() on a process-wide thread pool and exposes the outcome through a Future.
 * start submits the work and must come before cancel, isCancelled or get, because future is null
 * until then. All instances share one EXECUTOR and its WORK_QUEUE.
 */
package com.dortefen.xxzl.common.async;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask<T> {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 processors the core size is 6 and the maximum is 17; with 2 processors they are 2 and
     * 5.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, CPU_COUNT - 2);
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };

    /**
     * The pool adds threads past the core size only when this bounded queue is full, so extra
     * threads start only after 1280 tasks are waiting. Once all threads are busy and the queue is
     * full, submit throws RejectedExecutionException.
     */
    protected static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>(1280);
    public static final ExecutorService EXECUTOR;

    static {
        ThreadPoolExecutor xuExector = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                WORK_QUEUE, THREAD_FACTORY);
        // Core threads also end after 30 idle seconds.
        xuExector.allowCoreThreadTimeOut(true);
        EXECUTOR = xuExector;
    }

    private Future<T> future;

    protected abstract T run();

    public final boolean cancel() {
        return future.cancel(true);
    }
    public  boolean isCancelled() {
        return future.isCancelled();
    }

    /**
     * Blocks until run finishes. Cancellation, interruption or an exception from run all print a
     * trace and return null, which looks the same as a null result.
     */
    public final T get() {
        try {
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void start() {
        future = EXECUTOR.submit(new Callable<T>() {

            @Override
            public T call() throws Exception {
                return run();
            }

        });
    }

}
