/*
 * Uses reflection to replace the mInstrumentation field of the current ActivityThread with a new
 * ActivityInstrumentation, so activity lifecycle calls in this process are routed through it.
 */
package com.dortefen.wmda.autobury;

import android.content.Context;

import com.dortefen.wmda.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Description: 替换Instrumentation，用于统计页面生命流程
 */

public class InstrumentationInstaller {

    public static void installInstrumentation(Context context) {
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Method currentATMethod = atClass.getDeclaredMethod("currentActivityThread");
            currentATMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object currentAT = currentATMethod.invoke(null);
            Field mInstrumentationField = atClass.getDeclaredField("mInstrumentation");
            mInstrumentationField.setAccessible(true);
            // Each call installs a new instance whose counter starts at 0, so it should run before
            // any activity starts. Any reflection failure is only logged, and the app then runs
            // without the hook.
            mInstrumentationField.set(currentAT, new ActivityInstrumentation(context));
        } catch (Exception e) {
            Logger.error("HookManager", "hook activity life failed", e);
        }
    }

}
