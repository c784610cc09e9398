/*
 * Keeps the process's Application in a static field for code that has no Context. init stores it
 * directly; otherwise the first getter call fetches it from the framework's ActivityThread by
 * reflection. Both getters return the same object.
 */
package com.dortefen.lbg.sdk.common;

import android.app.Application;
import android.content.Context;

/**
 * 获取全局上下文的工具类
 */
public class GlobalContext {
    /**
     * Set by init or by the lazy lookup and then shared by every caller.
     */
    private static Application application;

    /**
     * 初始化全局上下文
     *
     * @param application application
     */
    public static void init(Application application) {
        GlobalContext.application = application;
    }

    /**
     * 获取全局上下文
     *
     * @return Application
     */
    public static Application getApplication() {
        return getReflectContext();
    }

    public static Context getContext() {
        return getReflectContext();
    }

    private static Application getReflectContext() {
        if (application == null) {
            // Double-checked so concurrent first calls make only one reflective lookup; init
            // writes the field without taking this lock.
            synchronized (GlobalContext.class) {
                if (application == null) {
                    try {
                        Class<?> activityThread = Class.forName("android.app.ActivityThread");
                        // currentActivityThread is static, so the target passed to invoke is
                        // ignored.
                        Object currentActivityThread = activityThread.getMethod("currentActivityThread").invoke(activityThread);
                        application = (Application) currentActivityThread.getClass().getMethod("getApplication").invoke(currentActivityThread);
                    } catch (Exception e) {
                        // On failure the field stays null, so null is returned and the next call
                        // tries again.
                        e.printStackTrace();
                    }
                }
            }
        }
        return application;
    }
}
