package com.soldavik.hotfix.util;

import android.app.Application;

/**
 * The application that HyApplicationLike hands in when it starts, for code that has no Context at hand.
 */
public class HyApplicationContext {

    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }
}
