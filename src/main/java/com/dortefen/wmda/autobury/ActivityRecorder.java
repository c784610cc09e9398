package com.dortefen.wmda.autobury;

import java.lang.ref.WeakReference;

/**
 * Description: 圈选时记录当前前台的页面
 */
public class ActivityRecorder<T> {

    private WeakReference<T> resumed = new WeakReference<>(null);

    public synchronized void onResumed(T activity) {
        resumed = new WeakReference<>(activity);
    }

    public synchronized void onPaused(T activity) {
        if (resumed.get() == activity) {
            resumed.clear();
        }
    }
}
