package com.soldavik.application;

import android.app.ActivityManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 代理系统的 IActivityManager：进程列表（隐私数据）只向系统取一次，之后用第一次的结果，
 * 与 com.soldavik.hook.ActivityManagerProxy 同一规则
 */
public class HookActivityManager {
    private static final String TAG = "HOOK:HookActivityManager";

    public static void hook() {
        try {
            Field singletonField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
            singletonField.setAccessible(true);
            Object singleton = singletonField.get(null);
            Class<?> singletonClass = Class.forName("android.util.Singleton");
            Method get = singletonClass.getDeclaredMethod("get");
            get.setAccessible(true);
            final Object activityManager = get.invoke(singleton);
            Class<?> iActivityManager = Class.forName("android.app.IActivityManager");
            Object proxy = Proxy.newProxyInstance(iActivityManager.getClassLoader(), new Class[]{iActivityManager},
                    new InvocationHandler() {
                        private Object runningAppProcesses;
                        private boolean called;

                        @Override
                        public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                            try {
                                if (!"getRunningAppProcesses".equals(method.getName())) {
                                    return method.invoke(activityManager, args);
                                }
                                synchronized (this) {
                                    if (!called) {
                                        runningAppProcesses = method.invoke(activityManager, args);
                                        called = true;
                                    }
                                    return runningAppProcesses;
                                }
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    });
            Field instanceField = singletonClass.getDeclaredField("mInstance");
            instanceField.setAccessible(true);
            instanceField.set(singleton, proxy);
        } catch (Throwable e) {
            Log.w(TAG, "hook failed: " + e);
        }
    }
}
