package com.dortefen.loginsdk.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Wraps an Android Handler whose inner subclass holds its owner only through a WeakReference.
 * Queued messages and runnables therefore keep the handler reachable, but not the owner. Every
 * send, post, remove and obtain call delegates to that one inner handler. At dispatch time the
 * inner handler drops the work if the owner has been collected or its isFinished() returns true.
 * Subclasses implement isFinished and override handleMessage to receive plain messages.
 */
public abstract class WeakHandler {
    /**
     * 弱引用持有所有者的Handler，所有者已回收或已结束时不再分发消息
     */
    private static class WeakRefHandler extends Handler{
        /**
         * Weak so that messages waiting in the looper queue, which point at this handler, do not
         * keep the owner alive.
         */
        private WeakReference<WeakHandler> owner;
        /**
         * Without a looper argument, Handler binds to the current thread's Looper and throws if
         * that thread has none.
         */
        public WeakRefHandler(WeakHandler weakHandler){
            owner=new WeakReference<WeakHandler>(weakHandler);
        }

        public WeakRefHandler(WeakHandler weakHandler,Looper looper){
            super(looper);
            owner=new WeakReference<WeakHandler>(weakHandler);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Read once into a local so the owner cannot be cleared between the null check and the
            // isFinished call.
            WeakHandler m=owner.get();
            if(m!=null){
                // Gating here drops both messages and posted Runnables, since
                // Handler.dispatchMessage is what runs Runnable callbacks; dropped work is not
                // requeued.
                if(!m.isFinished()) {
                    super.dispatchMessage(msg);
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Reached through dispatchMessage only for messages without a Runnable callback.
            if(owner.get()!=null) {
                owner.get().handleMessage(msg);
            }
        }
    };

    private final WeakRefHandler handler;

    public WeakHandler(Looper looper) {
        handler=new WeakRefHandler(this,looper);
    }

    public WeakHandler() {
        handler=new WeakRefHandler(this);
    }

    /**
     * Default no-op; subclasses override it to receive messages sent through this wrapper.
     */
    public void handleMessage(Message message) {
    }

    /**
     * Checked on the looper thread for every dispatch; returning true silently discards queued
     * work without removing it from the queue.
     */
    public abstract boolean isFinished();

    public final boolean post(Runnable r) {
        return handler.post(r);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return handler.postAtTime(r, uptimeMillis);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(r, token, uptimeMillis);
    }

    public final boolean hasMessages(int what){
        return handler.hasMessages(what);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        handler.removeCallbacks(r, token);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg,long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * Work posted directly to the returned handler passes through the same owner and isFinished
     * gate.
     */
    public final Handler getHandler(){
        return handler;
    }

    public final void removeMessages(int what){
        handler.removeMessages(what);
    }

    public final void removeMessages(int what,Object object){
        handler.removeMessages(what,object);
    }

    /**
     * Passing null removes every pending callback and message, the usual cleanup when the owner
     * ends.
     */
    public final void removeCallbacksAndMessages(Object token){
        handler.removeCallbacksAndMessages(token);
    }

    public Message obtainMessage(){
        return handler.obtainMessage();
    }

    public final Message obtainMessage(int what){
        return handler.obtainMessage(what);
    }

    public final Message obtainMessage(int what,Object obj){
        return handler.obtainMessage(what,obj);
    }

    public final Message obtainMessage(int what, int arg1, int arg2){
        return handler.obtainMessage(what,arg1,arg2);
    }

}
