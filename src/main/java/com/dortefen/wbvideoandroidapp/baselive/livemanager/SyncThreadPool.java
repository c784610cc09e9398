/*
 * Holds one process-wide executor that runs every ExecutorRunnable the manager queues, and reports
 * requests it cannot take to their listener instead of dropping them silently. getInstance creates
 * the pool lazily; release shuts it down and clears the singleton so the next getInstance builds a
 * fresh one.
 */
package com.dortefen.wbvideoandroidapp.baselive.livemanager;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SyncThreadPool {
    public static final int POOL_SIZE = 6;
    public static final int COREPOOL_SIZE = 3;
    public static final int SYSTEM_CANCEL = -100;
    public static final int THREAD_KEEP_ALIVE_TIME_IN_SECS = 8;
    public static final int MAXIMUM_BLOCK_QUEUE_SIZE = 50;
    private static SyncThreadPool syncThreadPool;
    private BlockingQueue<Runnable> mWorkQueue = new ArrayBlockingQueue<Runnable>(MAXIMUM_BLOCK_QUEUE_SIZE);
    private static final String TAG = "SyncThreadPool";
    /**
     * Three core threads run first, then up to 50 tasks wait, and only a full queue grows the pool
     * to six threads; with 6 running and 50 waiting, the 57th request is rejected. Extra threads
     * end after 8 idle seconds.
     */
    private ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(
            COREPOOL_SIZE, POOL_SIZE, THREAD_KEEP_ALIVE_TIME_IN_SECS, TimeUnit.SECONDS, mWorkQueue,
            new ThreadPoolExecutor.DiscardPolicy() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor threadPoolExecutor) {
                    if (null == r) {
                        return;
                    }
                    // Only an ExecutorRunnable has a tag and listener to report to, so other
                    // runnables are discarded without notice; the error arrives on the submitting
                    // thread, including for requests submitted after shutdown.
                    if (r instanceof ExecutorRunnable) {
                        ExecutorRunnable executorRequest = (ExecutorRunnable) r;
                        if (executorRequest != null && executorRequest.mListener != null) {
                            Log.e(TAG, "Request is rejected because of busy: url: "
                                    + executorRequest.mSyncTag);
                            executorRequest.mListener.onSyncError(executorRequest.mSyncTag,
                                    SYSTEM_CANCEL, "requst canceled becauseof too many requests ..");
                        }
                    }
                }
            });

    private SyncThreadPool() {
    }

    synchronized public static SyncThreadPool getInstance() {
        if (syncThreadPool == null) {
            syncThreadPool = new SyncThreadPool();
        }
        return syncThreadPool;
    }

    /**
     * 提交请求到线程池执行
     */
    synchronized public void startRequest(final Runnable request) {
        try {
            mThreadPool.execute(request);
        } catch (Exception e) {
            Log.e(TAG, "thread pool execute exception: " + e);
        }
    }

    /**
     * 关闭线程池，停止接收新请求
     */
    synchronized public void stopRequest() {
        try {
            mThreadPool.shutdown();
        } catch (Exception e) {
            Log.e(TAG, "thread pool execute exception: " + e);
        }
    }

    public void release() {
        stopRequest();
        syncThreadPool = null;
    }
}
