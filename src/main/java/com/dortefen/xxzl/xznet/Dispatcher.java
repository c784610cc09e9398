package com.dortefen.xxzl.xznet;

import com.dortefen.xxzl.xznet.http.Util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步请求的分发：同时最多64个，同一主机最多5个，其余排队
 */
public final class Dispatcher {
    private int maxRequests = 64;
    private int maxRequestsPerHost = 5;
    private ExecutorService executorService;

    private final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();
    private final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();
    private final Deque<RealCall> runningSyncCalls = new ArrayDeque<>();

    public synchronized ExecutorService executorService() {
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), Util.threadFactory("XZNet Dispatcher", false));
        }
        return executorService;
    }

    void enqueue(RealCall.AsyncCall call) {
        synchronized (this) {
            readyAsyncCalls.add(call);
            // 同一主机的请求共用一个计数
            RealCall.AsyncCall existingCall = findExistingCallWithHost(call.host());
            if (existingCall != null) call.reuseCallsPerHostFrom(existingCall);
        }
        promoteAndExecute();
    }

    private RealCall.AsyncCall findExistingCallWithHost(String host) {
        for (RealCall.AsyncCall existingCall : runningAsyncCalls) {
            if (existingCall.host().equals(host)) return existingCall;
        }
        for (RealCall.AsyncCall existingCall : readyAsyncCalls) {
            if (existingCall.host().equals(host)) return existingCall;
        }
        return null;
    }

    private void promoteAndExecute() {
        List<RealCall.AsyncCall> executableCalls = new ArrayList<>();
        synchronized (this) {
            for (Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
                RealCall.AsyncCall asyncCall = i.next();
                if (runningAsyncCalls.size() >= maxRequests) break;
                if (asyncCall.callsPerHost().get() >= maxRequestsPerHost) continue;
                i.remove();
                asyncCall.callsPerHost().incrementAndGet();
                executableCalls.add(asyncCall);
                runningAsyncCalls.add(asyncCall);
            }
        }
        for (RealCall.AsyncCall asyncCall : executableCalls) {
            asyncCall.executeOn(executorService());
        }
    }

    synchronized void executed(RealCall call) {
        runningSyncCalls.add(call);
    }

    void finished(RealCall.AsyncCall call) {
        call.callsPerHost().decrementAndGet();
        synchronized (this) {
            runningAsyncCalls.remove(call);
        }
        promoteAndExecute();
    }

    synchronized void finished(RealCall call) {
        runningSyncCalls.remove(call);
    }
}
