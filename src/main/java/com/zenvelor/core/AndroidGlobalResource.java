/*
 * Holds one process-wide Context, stored by registerApplication and read by getApplication. Before
 * registration it is null.
 */
package com.zenvelor.core;

import android.content.Context;

public class AndroidGlobalResource {

    private static Context mApplication;

    public static void registerApplication(Context application) {
        // A null argument is ignored and keeps any earlier value. Otherwise the application
        // context is stored, not the Context passed in.
        if (application != null) {
            mApplication = application.getApplicationContext();
        }
    }

    public static Context getApplication() {
        return mApplication;
    }

}
