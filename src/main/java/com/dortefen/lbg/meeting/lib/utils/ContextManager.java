/*
 * Process-wide holder for the application Context that other utilities such as Constant read; init
 * must be called before getAppContext, which otherwise returns null.
 */
package com.dortefen.lbg.meeting.lib.utils;

import android.content.Context;

public class ContextManager {
    private static Context mAppContext;
    private static ContextManager mContextManager;

    private ContextManager() {
    }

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

    /**
     * Stores the application context rather than the one passed in, so the static field does not
     * keep an Activity alive.
     */
    public void init(Context application) {
        mAppContext = application.getApplicationContext();
    }

    public Context getAppContext() {
        return mAppContext;
    }

}
