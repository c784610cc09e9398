/*
 * Activity lifecycle listener that wraps each newly created activity's window callback in a
 * WindowCallbackWrapper tied to the activity and the application. It does so only when the stored
 * touch setting is on and the API level is above 23 (M). The constructor and the save-state,
 * started and stopped callbacks call JniLib1755051718; the destroyed, paused and resumed callbacks
 * do nothing.
 */
package com.dortefen.xxzl.fingerprint;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.local.ConfigInfoPreferences;
import com.dortefen.xxzl.fingerprint.utils.WindowCallbackWrapper;

class TouchLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Read in onActivityCreated, so it must be non-null before any activity is created.
     */
    Application app;
    FingerPrintSDK sdk;

    TouchLifecycleCallbacks(FingerPrintSDK sdk, Application application) {
        JniLib1755051718.cV(this, sdk, application, 6);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The touch setting is read again on every activity creation, so a change to it affects
        // only activities created afterwards.
        if (ConfigInfoPreferences.getTouchEnable(app.getApplicationContext()) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            Window.Callback callback = window.getCallback();
            // Wrap the window callback only once
            if (!(callback instanceof WindowCallbackWrapper)) {
                window.setCallback(new WindowCallbackWrapper(callback, activity, app));
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        JniLib1755051718.cV(this, activity, outState, 3);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        JniLib1755051718.cV(this, activity, 4);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        JniLib1755051718.cV(this, activity, 5);
    }
}
