/*
 * Holds one process-wide application Context in a static field; registerApplication stores it and
 * ignores null, getApplication returns it or null.
 */
package com.zenvelor.beauty;

import android.content.Context;

/**
 * Android Context 注册
 */
public class AndroidBeautyGlobalResource {

    private static Context applicationContext = null;

    public static void registerApplication(Context context) {
        if (context == null) {
            return;
        }
        AndroidBeautyGlobalResource.applicationContext = context.getApplicationContext();
    }

    public static Context getApplication() {
        return applicationContext;
    }
}
