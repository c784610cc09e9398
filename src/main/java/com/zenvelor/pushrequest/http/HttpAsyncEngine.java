/*
 * Runs NetRequest objects on one shared thread pool that has 3 core threads, can grow to 6, and is
 * fed by a bounded queue of 50 tasks. NetRequest.start passes each request to startRequest. When
 * every thread is busy and the queue is full, the rejection handler reports error code -7 to the
 * request's listener instead of throwing. removeAllReqs takes a listener's still-queued requests
 * out of that same queue and flags them cancelled.
 */
package com.zenvelor.pushrequest.http;

import com.zenvelor.core.util.LogUtils;

import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpAsyncEngine {
    private static final String TAG = "HttpAsyncEngine";
    /**
     * Threads above the core count are created only once the queue is full, and idle ones end
     * after 8 seconds.
     */
    public static final int POOL_SIZE = 6; // 线程池最大线程数

    private ThreadPoolExecutor mThreadPool;
    public static final int COREPOOL_SIZE = 3;  //核心线程的数量
    public final static int MAXIMUM_BLOCK_QUEUE_SIZE = 50; //最大阻塞队列数量

    public final static int THREAD_KEEP_ALIVE_TIME_IN_SECS = 8; //线程空闲的存活时间s
    public static final int NET_REQUEST_TYPE_GET = 0;
    public static final int NET_REQUEST_TYPE_POST = 1;
    /**
     * As an instance field this is initialised before the constructor body runs, so the pool built
     * there receives this same queue that removeAllReqs later walks.
     */
    private BlockingQueue<Runnable> mWorkQueue = new ArrayBlockingQueue<>(MAXIMUM_BLOCK_QUEUE_SIZE);
    /**
     * Built eagerly at class initialisation; getInstance only hands it out.
     */
    private static HttpAsyncEngine httpSyncEngine = new HttpAsyncEngine();

    // 请求线程池设置
    private HttpAsyncEngine() {
        this.mThreadPool = new ThreadPoolExecutor(COREPOOL_SIZE, POOL_SIZE,
                THREAD_KEEP_ALIVE_TIME_IN_SECS, TimeUnit.SECONDS, mWorkQueue,
                new ThreadPoolExecutor.DiscardPolicy() {
                    // 使用自定义拒绝执行事件处理handle（处理任务满的情况）
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                        if (r != null && r instanceof NetRequest) {
                            NetRequest netRequest = (NetRequest) r;
                            if (null != netRequest.onHttpReqListener) {
                                LogUtils.e(TAG, "Request is rejected because of busy: url: " + netRequest.url);
                                netRequest.onHttpReqListener.onReqError(netRequest, -7,
                                        "requst canceled becauseof too many requests ..");
                            }
                        }
                    }
                });
    }

    public static synchronized HttpAsyncEngine getInstance() {
        return httpSyncEngine;
    }

    // 取消request
    public void removeAllReqs(HttpReqListener listener) {
        if (null != this.mWorkQueue) {
            // Only requests still waiting in the queue are touched; ones already running on a
            // thread carry on. The listener is matched by identity, not equals, and each match is
            // flagged cancelled as well as removed.
            Iterator<Runnable> iterator = this.mWorkQueue.iterator();
            while (iterator.hasNext()) {
                Runnable r = iterator.next();
                if (r != null && r instanceof NetRequest) {
                    NetRequest netRequest = (NetRequest) r;
                    if (netRequest.onHttpReqListener == listener) {
                        LogUtils.d(TAG, "The cancel and discard request url: " + netRequest.url);
                        netRequest.isCancelled = true;
                        iterator.remove();
                    }
                }
            }
        }
    }

    // Net请求主流程
    synchronized public void startRequest(NetRequest netRequest) {
        try {
            // Because the rejection handler does not throw, this catch sees only other failures
            // from execute, such as a null request. It only logs, and the listener is not called
            // here.
            mThreadPool.execute(netRequest);
        } catch (Exception e) {
            LogUtils.e(TAG, "thread pool execute exception: " + e);

            if (netRequest != null && netRequest.onHttpReqListener != null) {
                LogUtils.e(TAG, "Request is rejected because of busy: url: " + netRequest.url);
            }
        }
    }
}
