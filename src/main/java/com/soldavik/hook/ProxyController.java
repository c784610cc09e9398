/*
 * Limits how often each proxy method may reach the real system API by counting calls per key in
 * one shared map. Proxy methods build the key with getCurrentMethodPath and then call proxyEnable,
 * which returns true only while the count is within the limit. Counts are never reset, so the
 * limit holds for the whole process.
 */
package com.soldavik.hook;

import android.util.ArrayMap;
import android.util.Log;

import java.io.File;
import java.util.Map;

public class ProxyController {
    private static final String TAG = "ProxyController";
    private static final int DEFAULT_COUNT = 0;
    private static final int MAX_COUNT = 1;

    //用于记录方法调用次数
    private static final Map<String, Integer> methodMap = new ArrayMap<>();

    /**
     * With MAX_COUNT of 1, the first call for a key returns true and every later call returns
     * false.
     */
    public static synchronized boolean proxyEnable(String method) {
        return proxyEnable(method, MAX_COUNT);
    }

    public static synchronized boolean proxyEnable(String method, int maxCount) {
        //存放对应方法的存储
        if (!methodMap.containsKey(method)) {
            methodMap.put(method, DEFAULT_COUNT);
        }

        //map方法调用次数加1
        Integer oldCount = methodMap.get(method);
        if (oldCount == null) {
            return false;
        }
        int newCount = oldCount + 1;
        methodMap.put(method, newCount);
        Log.d(TAG, "key:" + method + ",value:" + methodMap.get(method));

        // Example with maxCount 2: the count goes 1, 2, 3, so the calls return true, true, false.
        // The count keeps rising past the limit.
        return newCount <= maxCount;
    }


    public static String getCurrentMethodPath() {
        // The proxy method is the frame after this one's: index 3 on ART, whose stack starts with
        // VMStack's frame, index 2 on a JVM.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        int self = 0;
        while (!"getCurrentMethodPath".equals(stack[self].getMethodName())) {
            self++;
        }
        // Example: when called from BuildProxy.getSerial, the next frame yields
        // "com.soldavik.hook.BuildProxy/getSerial", since File.separator is "/" on Android.
        String clazzName = stack[self + 1].getClassName();
        String methodName = stack[self + 1].getMethodName();

        return clazzName + File.separator + methodName;
    }


}
