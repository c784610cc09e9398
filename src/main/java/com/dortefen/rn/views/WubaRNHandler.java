/*
 * Wraps an Android Handler so that the wrapper owns the Handler, while the Handler keeps only a
 * weak reference back. Subclasses override handleMessage and implement isFinished. Every send,
 * post, remove and obtain call goes to the inner UnLeakHandler. On delivery its dispatchMessage
 * drops the message or runnable when the wrapper has been collected or reports finished. Otherwise
 * normal dispatch runs it, passing plain messages back to the wrapper's handleMessage.
 */
package com.dortefen.rn.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WubaRNHandler {
    /**
     * The only strong link runs from wrapper to handler, so queued messages do not keep the
     * wrapper alive.
     */
    private final UnLeakHandler mHandler;

    public WubaRNHandler(Looper looper) {
        this.mHandler = new UnLeakHandler(this, looper);
    }

    /**
     * Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one.
     */
    public WubaRNHandler() {
        this.mHandler = new UnLeakHandler(this);
    }

    public final boolean post(Runnable r) {
        return this.mHandler.post(r);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return this.mHandler.postAtTime(r, uptimeMillis);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return this.mHandler.postAtTime(r, token, uptimeMillis);
    }

    public final boolean hasMessages(int what) {
        return this.mHandler.hasMessages(what);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return this.mHandler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        this.mHandler.removeCallbacks(r);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        this.mHandler.removeCallbacks(r, token);
    }

    /**
     * Empty by default. It is reached only for messages without a Runnable that pass the dispatch
     * check.
     */
    public void handleMessage(Message msg) {
    }

    /**
     * Checked on every delivery, and a true result silently discards that message or runnable.
     */
    public abstract boolean isFinished();

    public final boolean sendMessage(Message msg) {
        return this.mHandler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.mHandler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return this.mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return this.mHandler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return this.mHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Overriding this does not affect the other send methods, which call mHandler directly.
     */
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return this.mHandler.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * Messages sent straight to this Handler still pass through the same dispatch guard.
     */
    public final Handler getHandler() {
        return this.mHandler;
    }

    public final void removeMessages(int what) {
        this.mHandler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        this.mHandler.removeMessages(what, object);
    }

    public final void removeCallbacksAndMessages(Object object) {
        this.mHandler.removeCallbacksAndMessages(object);
    }

    public Message obtainMessage() {
        return this.mHandler.obtainMessage();
    }

    public final Message obtainMessage(int what) {
        return this.mHandler.obtainMessage(what);
    }

    public final Message obtainMessage(int what, Object obj) {
        return this.mHandler.obtainMessage(what, obj);
    }

    public final Message obtainMessage(int what, int arg1, int arg2) {
        return this.mHandler.obtainMessage(what, arg1, arg2);
    }

    /**
     * Static, so it holds no implicit reference to the wrapper beyond the weak one.
     */
    private static class UnLeakHandler extends Handler {
        private WeakReference<WubaRNHandler> ref;

        public UnLeakHandler(WubaRNHandler handler) {
            this.ref = new WeakReference<>(handler);
        }

        public UnLeakHandler(WubaRNHandler handler, Looper looper) {
            super(looper);
            this.ref = new WeakReference<>(handler);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Read once, so the null check and the isFinished call use the same instance.
            // super.dispatchMessage also runs posted Runnables, so those are guarded too.
            WubaRNHandler handler = this.ref.get();
            if (handler != null && !handler.isFinished()) {
                super.dispatchMessage(msg);
            }

        }

        @Override
        public void handleMessage(Message msg) {
            if (this.ref.get() != null) {
                this.ref.get().handleMessage(msg);
            }

        }
    }
}
