/*
 * Creates one process-wide EGL context on its own looper thread and hands it out as both an EGL10
 * and an EGL14 handle, so other GL threads can share it. getInstance builds the instance, and the
 * constructor starts the worker thread and waits until that thread has set up the handler and both
 * contexts. Callers use occupyResource and deoccupyResource to count their use. release quits the
 * looper only when that count is zero or below. The worker thread then leaves Looper.loop, tells
 * observers about END, releases the EGL environment and clears its fields.
 */
package com.zenvelor.core.preview.gl;

import android.annotation.SuppressLint;
import android.opengl.EGL14;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenvelor.core.util.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * description : 共享context和单例
 */
public class EGLShareContext {

    private static final String TAG = "EGLShareContext";

    /**
     * These are the state values passed to changeStateTo; notifyObservers acts only on END and
     * ignores the others.
     */
    public static final int NEW = 0;
    public static final int UNINIT = 1;
    public static final int INITIALIZED = 2;
    public static final int RUNING = 3;
    public static final int END = 4;


    @Retention(RetentionPolicy.SOURCE)
    public @interface State{
    }

    private static final int HANDLER_RES_POOL_SIZE = 1;
    /**
     * Counts current users; release refuses to tear anything down while this is above zero.
     */
    private volatile AtomicInteger referenceNum = new AtomicInteger();
    private volatile Looper mLooper;
    private volatile Handler mHandler; // 此Handler是为了保持EGLContext的
    private int mCurrentHandlerIndex = 0;

    private volatile javax.microedition.khronos.egl.EGLContext eglContext;
    private volatile List<EGLStateObserver> mEGLStateObserver;

    public void occupyResource()	{
        referenceNum.incrementAndGet();
    }

    /**
     * Returns EGL10.EGL_NO_CONTEXT before the worker thread sets the context, after that thread
     * ends, or on API 19 and below, where no thread is started.
     */
    public EGLContext getEGLContext() {
        if (eglContext == null) {
            return EGL10.EGL_NO_CONTEXT;
        }
        return eglContext;
    }

    /**
     * The EGL14 handle is whatever context was current on the worker thread right after
     * EGL10SurfaceEnv was built.
     */
    public android.opengl.EGLContext getEGLContext14() {
        if (eglContext14 == null) {
            return EGL14.EGL_NO_CONTEXT;
        }
        return eglContext14;
    }

    private volatile android.opengl.EGLContext eglContext14;

    public void deoccupyResource()	{
        referenceNum.decrementAndGet();
    }


    private EGL10SurfaceEnv env;

    /**
     * When the count is zero or below, quitting the looper makes the worker thread run its
     * cleanup. Otherwise this returns false and leaves everything running.
     */
    public boolean release()	{
        if (referenceNum.get() <= 0) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            if (mLooper != null)
                mLooper.quit();
                mLooper = null;
            ourInstance = null;
            return true;
        }
        return false;
    }

    /**
     * Runs r on the thread that owns the shared context. Returns false when there is no handler:
     * on old APIs, after release, or after the thread ends.
     */
    public boolean	post(Runnable r) {
        if (mHandler != null) {
            mHandler.post(r);
            return true;
        }
        return false;
    }
    /**
     * Uses double-checked locking on the volatile ourInstance field. After a release, the next
     * call builds a fresh instance with a new thread.
     */
    public static EGLShareContext		getInstance() {
        if (ourInstance == null) {
            synchronized (EGLShareContext.class) {
                if (ourInstance == null)
                    ourInstance = new EGLShareContext();
            }
        }
        return ourInstance;
    }

    @SuppressLint("NewApi")
    private EGLShareContext() {
        int api = Build.VERSION.SDK_INT;
        if (api <= Build.VERSION_CODES.KITKAT) {
            return;
        }
        mEGLStateObserver = new CopyOnWriteArrayList<>();

        // The latch makes the constructor block until the handler and both contexts are assigned,
        // so the getters work as soon as getInstance returns.
        final CountDownLatch latch = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG,"EGLShareContext run start");
                changeStateTo(UNINIT);
                Looper.prepare();
                mLooper = Looper.myLooper();
                mHandler = new Handler(mLooper);
                env = new EGL10SurfaceEnv(null, null, 2);
                eglContext14 = EGL14.eglGetCurrentContext();
                eglContext = env.getEGLContext();
                latch.countDown();
                changeStateTo(INITIALIZED);
                changeStateTo(RUNING);
                Looper.loop();
                // This runs only after the looper quits, so observers hear END while the EGL
                // environment still exists, before env.release.
                changeStateTo(END);
                // 放下EGL环境
                env.release();
                mHandler = null;
                mLooper = null;
                releaseListeners();
                eglContext = null;
                eglContext14 = null;
                // The field is cleared only if it still points to this instance, so a newer
                // instance created after release is kept.
                synchronized (EGLShareContext.class) {
                    if (ourInstance == EGLShareContext.this) {
                        ourInstance = null;
                    }
                }
                Log.e(TAG, "EGLShareContext run end");
            }
        }, "EGLShareContext").start();
        try {
            latch.await();
        } catch (InterruptedException ie) {
            LogUtils.e(TAG,ie.getMessage());
        }
    }

    private static volatile EGLShareContext ourInstance; //EGL环境

    private void releaseListeners() {
        if (mEGLStateObserver == null) return;
        mEGLStateObserver.clear();
        mEGLStateObserver = null;
    }

    public void unRegisterEGLStateObserver(EGLStateObserver eglStateObserver){
        if (mEGLStateObserver == null || mEGLStateObserver.size() == 0 ) return;
        if (eglStateObserver == null) return;

        mEGLStateObserver.remove(eglStateObserver);
    }

    public void registerEGLStateObserver(EGLStateObserver eglStateObserver){
        if (mEGLStateObserver == null) return;
        if (eglStateObserver == null) return;

        mEGLStateObserver.add(eglStateObserver);
    }

    /**
     * Only END is dispatched, and each registered observer gets onStateEnd.
     */
    private void notifyObservers(int eglState){
        if (mEGLStateObserver == null || mEGLStateObserver.size() == 0 ) return;

        switch (eglState){
            case END :
                for (EGLStateObserver eglObserver : mEGLStateObserver){
                    eglObserver.onStateEnd();
                }
                break;
            default:break;
        }
    }

    private void changeStateTo(@State int eglState){
        notifyObservers(eglState);
    }

    public interface EGLStateObserver{
        void onStateEnd();
    }
}
