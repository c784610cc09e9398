/*
 * Tracks whether any activity of the app is started by counting activity start and stop callbacks,
 * and tells registered listeners when the app moves between foreground and background. init must
 * run with a context whose application context is an Application before any transition can be
 * reported.
 */
package com.dortefen.android.wrtckit.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

/**
 * 说明当前包名是否在前台
 */
public class AppLifeCycleHelper {
    private static HashSet<AppStatusChangeListener> listeners = new HashSet<>();
    /**
     * Number of started but not yet stopped activities; only the lifecycle callbacks change it,
     * and Android delivers those on the main thread.
     */
    static private int resumeActivityCount;

    private AppLifeCycleHelper() { }

    static void init(Context application) {
        ((Application) application.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Listeners are notified before the increment, so they fire only on the 0 to 1
                // transition; when one activity opens another, the new one starts before the old
                // one stops, so the count stays above 0.
                if (resumeActivityCount == 0) {
                    for (AppStatusChangeListener listener : listeners) {
                        listener.onAppResume();
                    }
                }
                resumeActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                resumeActivityCount--;
                if (resumeActivityCount == 0) {
                    for (AppStatusChangeListener listener : listeners) {
                        listener.onAppIdle();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }

    /**
     * Listeners live in a HashSet, so adding the same one twice keeps a single copy; registering
     * or removing inside a callback changes the set while it is being iterated.
     */
    public static void regAppStatusChangeListener(AppStatusChangeListener listener) {
        listeners.add(listener);
    }

    public static void unRegAppStatusChangeListener(AppStatusChangeListener listener) {
        listeners.remove(listener);
    }

    public interface AppStatusChangeListener {
        void onAppResume();
        void onAppIdle();
    }
}
