/*
 * Tracks the currently resumed Activity through Application lifecycle callbacks so rewarded ads
 * have a host to show on. install registers the single static callbacks object; get returns
 * whatever the callbacks last stored.
 */
package com.soldavik.pangle.drama;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录当前处于 resumed 状态的 Activity，供展示激励广告时作为宿主。
 */
public final class PangleUnlockResumedActivity {

    /**
     * Strong static reference, set on resume and cleared on pause or destroy of that same
     * instance, so it never outlives the activity's resumed period.
     */
    private static Activity sResumed;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    sResumed = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // The identity check stops an older activity pausing after a newer one resumed
                    // from clearing the newer one.
                    if (sResumed == activity) {
                        sResumed = null;
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (sResumed == activity) {
                        sResumed = null;
                    }
                }
            };

    private PangleUnlockResumedActivity() {
    }

    public static void install(Application app) {
        // Unregistering first keeps repeated install calls from registering the same callbacks
        // twice.
        app.unregisterActivityLifecycleCallbacks(CALLBACKS);
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Activity get() {
        // Returns null between a pause and the next resume, and before install.
        return sResumed;
    }
}
