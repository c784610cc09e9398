/*
 * Holds one process-wide application context in a static field, so code can reach it without a
 * Context argument. getAppContext returns null until init has run.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.AppManager;

import android.content.Context;

/**
 * 全局context管理
 * 单例模式
 * 目前仅记录全局application context
 */
public class ContextManager {
    //全局applicationContext
    private static Context mAppContext;

    //单例
    private static ContextManager mContextManager;
    private ContextManager(){}
    public static ContextManager getInstance() {
        if (mContextManager == null) {
            synchronized (ContextManager.class) {
                if (mContextManager == null) {
                    mContextManager = new ContextManager();
                }
            }
        }
        return mContextManager;
    }

    //用来获取全局applicationContext
    public void init(Context ctx) {
        // Storing getApplicationContext() instead of ctx means that passing an Activity does not
        // keep that Activity alive.
        mAppContext = ctx.getApplicationContext();
    }
    public Context getAppContext() {
        return mAppContext;
    }
}
