package com.dortefen.certify.core;

import android.app.Activity;

import com.dortefen.certify.thrid.parallaxbacklayout.ParallaxBack;
import com.dortefen.certify.thrid.parallaxbacklayout.ParallaxBackLayout;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 滑动返回：标了 ParallaxBack 的 Activity 的内容放进 ParallaxBackLayout
 */
public class SwipeBackUtils {

    private static final WeakHashMap<Activity, ParallaxBackLayout> sLayouts = new WeakHashMap<>();
    private static WeakReference<Activity> sLauncher;

    /**
     * 启动认证页面前记下发起的 Activity，滑动返回时回到它
     */
    public static void prepareLaunch(Activity launcher) {
        sLauncher = new WeakReference<>(launcher);
    }

    public static Activity getLauncher() {
        return sLauncher == null ? null : sLauncher.get();
    }

    public static void attach(Activity activity) {
        ParallaxBackLayout layout = getParallaxLayout(activity);
        layout.setEnableGesture(activity.getClass().isAnnotationPresent(ParallaxBack.class));
        layout.attachToActivity();
    }

    public static ParallaxBackLayout getParallaxLayout(Activity activity) {
        ParallaxBackLayout layout = sLayouts.get(activity);
        if (layout == null) {
            layout = new ParallaxBackLayout(activity);
            sLayouts.put(activity, layout);
        }
        return layout;
    }

    public static void release(Activity activity) {
        ParallaxBackLayout layout = sLayouts.remove(activity);
        if (layout != null) {
            layout.detach();
        }
    }
}
