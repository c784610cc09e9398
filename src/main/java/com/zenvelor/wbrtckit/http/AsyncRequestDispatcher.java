/*
 * Runs NetRequest objects on one shared, lazily created thread pool so callers can start requests
 * without blocking. dispatch hands a request to the executor, and a worker thread later calls the
 * request's run method. When every thread is busy and the bounded queue is full, the custom
 * rejection handler reports the drop to the request's listener with code -7 instead of throwing.
 */
package com.zenvelor.wbrtckit.http;

import com.zenvelor.wbrtckit.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncRequestDispatcher {

    private ThreadPoolExecutor executor;
    private BlockingQueue<Runnable> taskQueue;
    private static AsyncRequestDispatcher instance ;

    /**
     * Creates the single pool lazily under the class lock, so concurrent first calls still share
     * one instance.
     */
    public static synchronized AsyncRequestDispatcher getInstance(){
        if(instance==null){
            instance = new AsyncRequestDispatcher();
        }
        return instance;
    }


    private AsyncRequestDispatcher(){
        int initialPoolSize = 3;
        int maxPoolSize = 6;
        int maxTaskCount = 50;
        // Threads beyond the 3 core ones exit after 8 s of idleness.
        int keepAliveTime = 8000;//ms

        // Under ThreadPoolExecutor rules, new work first gets one of the 3 core threads and then
        // waits here. Only once 50 tasks are queued do extra threads start, up to 6, so with 6
        // running and 50 queued the next request is rejected.
        taskQueue = new ArrayBlockingQueue<Runnable>(maxTaskCount);
        executor= new ThreadPoolExecutor(initialPoolSize, maxPoolSize, keepAliveTime,
                TimeUnit.MILLISECONDS, taskQueue, new ThreadPoolExecutor.DiscardPolicy() {
            @Override
            public void rejectedExecution(Runnable dropRequest, ThreadPoolExecutor executor) {
                // Tasks that are not a NetRequest, or that have no listener, are dropped without
                // any callback.
                if(dropRequest!=null && dropRequest instanceof NetRequest){
                    NetRequest request = (NetRequest)dropRequest;
                    if(request==null || request.listener==null){
                        return;
                    }
                    Logger.e("HttpAsyncEngine", "Request is rejected because of busy: url: " + request.url);
                    // fire back error for this request;
                    request.listener.onResult(request, -7, "requst canceled becauseof too many requests ..");
                }
            }
        });
    }

    /**
     * Submissions are serialized. execute does not block, because a saturated pool calls the
     * rejection handler rather than waiting.
     */
    public synchronized void dispatch(NetRequest req) {
        try {
            executor.execute(req);
        } catch (Exception ex) {
            // Reached for failures other than saturation, such as a null request. Here the failure
            // is only logged and the listener is not called.
            Logger.e("HttpAsyncEngine", "thread pool execute exception: " + ex);
            if(req!=null && req.listener!=null) {
                Logger.e("HttpAsyncEngine", "Request is rejected because of busy: url: " + req.url);
            }
        }
    }
}
