/*
 * Runs one HTTP request through an interceptor chain. execute does this on the calling thread;
 * enqueue wraps the call in an AsyncCall and hands it to the client's dispatcher. A RealCall can
 * be started once: both entry points set executed under the call's lock and throw on a second
 * attempt, while clone gives a new, unstarted copy. Both paths report finished to the dispatcher
 * when they end. Cancellation is a flag checked after the chain returns, which turns a completed
 * response into an IOException.
 */
package com.dortefen.xxzl.xznet;

import com.dortefen.xxzl.xznet.connection.BridgeInterceptor;
import com.dortefen.xxzl.xznet.connection.CallServerXZInterceptor;
import com.dortefen.xxzl.xznet.connection.ConnectXZInterceptor;
import com.dortefen.xxzl.xznet.http.NamedRunnable;
import com.dortefen.xxzl.xznet.http.RealInterceptorChain;
import com.dortefen.xxzl.xznet.http.Util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

final class RealCall implements Call {

    /**
     * Atomic, so cancel can be called from any thread without the lock that guards executed.
     */
    private AtomicBoolean isCanceled = new AtomicBoolean(false);
    final XZHttpClient client;
    final XZRequest originalRequest;
    final boolean forWebSocket;

    private boolean executed;

    private RealCall(XZHttpClient client, XZRequest originalRequest, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = forWebSocket;
    }

    static RealCall newRealCall(XZHttpClient client, XZRequest originalRequest, boolean forWebSocket) {
        return new RealCall(client, originalRequest, forWebSocket);
    }

    @Override
    public XZRequest request() {
        return originalRequest;
    }

    @Override
    public XZResponse execute() throws IOException {
        synchronized (this) {
            // The check and the set happen in one synchronized block, so when two threads race to
            // start the call only one gets through.
            if (executed) throw new IllegalStateException("Already Executed");
            executed = true;
        }
        try {
            client.dispatcher().executed(this);
            return getResponseWithInterceptorChain();
        } finally {
            client.dispatcher().finished(this);
        }
    }

    @Override
    public void enqueue(Callback responseCallback) {
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already Executed");
            executed = true;
        }
        client.dispatcher().enqueue(new AsyncCall(responseCallback));
    }

    @Override
    public void cancel() {
        // This only sets the flag. In this class the flag is read after the chain returns and in
        // toLoggableString.
        isCanceled.set(true);
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public boolean isCanceled() {
        return isCanceled.get();
    }

    @Override 
    public RealCall clone() {
        return RealCall.newRealCall(client, originalRequest, forWebSocket);
    }

    String toLoggableString() {
        // Example: a canceled call that is not for a web socket gives "canceled call to " followed
        // by the host.
        return (isCanceled() ? "canceled " : "")
                + (forWebSocket ? "web socket" : "call")
                + " to " + redactedUrl();
    }

    String redactedUrl() {
        return originalRequest.url().host();
    }

    final class AsyncCall extends NamedRunnable {
        private final Callback responseCallback;

        /**
         * reuseCallsPerHostFrom swaps in another call's counter, so increments made through either
         * call are seen by both.
         */
        private volatile AtomicInteger callsPerHost = new AtomicInteger(0);

        AtomicInteger callsPerHost() {
            return callsPerHost;
        }

        void reuseCallsPerHostFrom(AsyncCall other) {
            this.callsPerHost = other.callsPerHost;
        }

        AsyncCall(Callback responseCallback) {
            super("OkHttp %s", redactedUrl());
            this.responseCallback = responseCallback;
        }

        String host() {
            return originalRequest.url().host();
        }

        XZRequest request() {
            return originalRequest;
        }

        RealCall get() {
            return RealCall.this;
        }

        /**
         * Attempt to enqueue this async call on {@code executorService}. This will attempt to clean up
         * if the executor has been shut down by reporting the call as failed.
         */
        void executeOn(ExecutorService executorService) {
            // On rejection, the callback gets an InterruptedIOException with the rejection as its
            // cause. finished is still called here because execute will never run to call it.
            boolean success = false;
            try {
                executorService.execute(this);
                success = true;
            } catch (RejectedExecutionException e) {
                InterruptedIOException ioException = new InterruptedIOException("executor rejected");
                ioException.initCause(e);
                responseCallback.onFailure(RealCall.this, ioException);
            } finally {
                if (!success) {
                    client.dispatcher().finished(this); // This call is no longer running!
                }
            }
        }

        @Override protected void execute() {
            boolean signalledCallback = false;
            try {
                XZResponse response = getResponseWithInterceptorChain();
                // Set before onResponse, so an IOException thrown by the callback itself is not
                // reported again through onFailure.
                signalledCallback = true;
                responseCallback.onResponse(RealCall.this, response);
            } catch (IOException e) {
                // Do not signal the callback twice!
                if (!signalledCallback) {
                    responseCallback.onFailure(RealCall.this, e);
                }
            } catch (Throwable t) {
                // Any failure that is not an IOException cancels the call and reports it once as
                // an IOException, with the original attached as suppressed, then rethrows it to
                // the executor.
                RealCall.this.cancel();
                if (!signalledCallback) {
                    IOException canceledException = new IOException("canceled due to " + t);
                    canceledException.addSuppressed(t);
                    responseCallback.onFailure(RealCall.this, canceledException);
                }
                throw t;
            } finally {
                client.dispatcher().finished(this);
            }
        }
    }


    XZResponse getResponseWithInterceptorChain() throws IOException {
        // Build a full stack of interceptors.
        List<XZInterceptor> interceptors = new ArrayList<>(client.XZInterceptors);
        interceptors.add(new BridgeInterceptor());

        interceptors.add(new ConnectXZInterceptor(client));
        interceptors.add(new CallServerXZInterceptor(forWebSocket));

        XZInterceptor.Chain chain = new RealInterceptorChain(interceptors, null, 0,
                originalRequest, this, client.connectTimeoutMillis(),
                client.readTimeoutMillis(), client.writeTimeoutMillis());

        XZResponse response = chain.proceed(originalRequest);
        // A cancel that arrives while the chain is running takes effect only here: the finished
        // response is closed and discarded.
        if (isCanceled()) {
            Util.closeQuietly(response);
            throw new IOException("Canceled");
        }
        return response;
    }
}
