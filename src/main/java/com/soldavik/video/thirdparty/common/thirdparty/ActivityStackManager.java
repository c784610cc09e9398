package com.soldavik.video.thirdparty.common.thirdparty;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄、编辑视频的页面栈：发布前把这些页面一起关掉
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    /**
     * 关闭栈里还在的页面并清空栈
     */
    public synchronized void killAllActivity() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
