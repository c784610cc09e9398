/*
 * Process-wide executor for SyncRunnable requests, created on the first getInstance call. Three
 * core threads take tasks first, further tasks wait in a queue of 50, and only when that queue is
 * full does the pool grow to 6 threads. So with 6 busy threads and 50 queued, the 57th request is
 * rejected; the handler then discards it and reports SYSTEM_CACLE to its onSyncListener. After
 * stopRequest every new request takes that same rejection path.
 */
package com.soldavik.live.livemanager;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 同步请求线程池
 */
public class SyncThreadPool {
    private static final String TAG = "SyncThreadPool";

    public static final int COREPOOL_SIZE = 3;
    public static final int POOL_SIZE = 6;
    public static final int THREAD_KEEP_ALIVE_TIME_IN_SECS = 8;
    private ThreadPoolExecutor mThreadPool;
    private BlockingQueue<Runnable> mWorkQueue;
    public static final int MAXIMUM_BLOCK_QUEUE_SIZE = 50;
    private static SyncThreadPool syncThreadPool;
    /**
     * Error code passed to onSyncError when a request is rejected.
     */
    public static final int SYSTEM_CACLE = -100;

    private SyncThreadPool() {
        mWorkQueue = new ArrayBlockingQueue<Runnable>(MAXIMUM_BLOCK_QUEUE_SIZE);
        // Threads above the three core ones end after 8 idle seconds.
        mThreadPool = new ThreadPoolExecutor(COREPOOL_SIZE, POOL_SIZE, THREAD_KEEP_ALIVE_TIME_IN_SECS, TimeUnit.SECONDS, mWorkQueue, new ThreadPoolExecutor.DiscardPolicy() {
            // If the queue is full
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // Only a SyncRunnable with a non-null onSyncListener gets a callback; any other
                // rejected task is dropped silently.
                if (null != r && r instanceof SyncRunnable) {
                    SyncRunnable syncRunnable = (SyncRunnable) r;
                    if(null != syncRunnable && null != syncRunnable.onSyncListener) {
                        Log.e(TAG, "Request is rejected because of busy: url: " + syncRunnable.syncTag);
                        syncRunnable.onSyncListener.onSyncError(syncRunnable, SYSTEM_CACLE, "requst canceled becauseof too many requests ..");
                    }
                }
            }
        });
    }

    /**
     * Class-level lock so concurrent first calls still create only one pool.
     */
    public static synchronized SyncThreadPool getInstance() {
        if(null == syncThreadPool) {
            syncThreadPool = new SyncThreadPool();
        }
        return syncThreadPool;
    }

    public synchronized void startRequest(SyncRunnable syncRunnable) {
        try{
            // Rejections go through the handler, so this catch only logs exceptions thrown by
            // execute itself, such as for a null task.
            mThreadPool.execute(syncRunnable);
        } catch(Exception e) {
            Log.e(TAG, "thread pool execute exception: " + e);
        }
    }

    public synchronized void stopRequest() {
        try{
            // shutdown lets queued tasks finish but cannot be undone; later startRequest calls
            // reach the rejection handler.
            mThreadPool.shutdown();
        } catch(Exception e) {
            Log.e(TAG, "thread pool execute exception: " + e);
        }
    }
}
