/*
 * Finds the name of the current process and caches it in the public static processName for later
 * calls. getProcessName tries these sources in order: Application.getProcessName on API 28 and up,
 * reflection on ActivityThread (main thread only), the running-process list when a Context is
 * given, and finally /proc/<pid>/cmdline. Each step runs only while the name is still empty.
 */
package com.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.soldavik.hook.ActivityManagerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public final class ProcessUtils {

    // 进程名
    public static String processName;

    private static String getProcessByReflect() {
        // Off the main thread this returns null straight away, leaving the later steps to find the
        // name.
        if (Looper.myLooper() != Looper.getMainLooper())
            return null;
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method encode = cls.getDeclaredMethod("currentActivityThread");
            encode.setAccessible(true);
            Object invoke = encode.invoke(null);
            encode = cls.getDeclaredMethod("getProcessName");
            encode.setAccessible(true);
            return (String) encode.invoke(invoke);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String getProcessName() {
        return getProcessName(null);
    }

    // 获取当前进程的名称
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName))
            return processName;
        if (Build.VERSION.SDK_INT >= 28)
            processName = Application.getProcessName();
        if (!TextUtils.isEmpty(processName))
            return processName;
        // The reflection result overwrites processName even when it is null. With no Context, the
        // running-process step is skipped.
        processName = getProcessByReflect();
        if (context != null) {
            if (!TextUtils.isEmpty(processName))
                return processName;
            processName = getProcessNameByRunning(context);
        }
        if (!TextUtils.isEmpty(processName))
            return processName;
        // The last step's result is cached and returned even when it is "" or null.
        return processName = getProcessNameByCmd();
    }

    // 通过cmdline获取
    private static String getProcessNameByCmd() {
        BufferedReader bufferedReader;
        try {
            // A failure to open the file returns "", while a read failure below returns null.
            bufferedReader = new BufferedReader(new FileReader(new File("/proc/" + android.os.Process.myPid() + "/cmdline")));
        } catch (Throwable th) {
            // 无法打开 cmdline 时返回空串
            return "";
        }
        try {
            // The cmdline file separates arguments with NUL bytes, and stripping every character
            // outside the allowed set removes them. For example, com.app:push followed by a NUL
            // becomes com.app:push. An empty file makes readLine return null, and the call falls
            // into the null branch.
            return bufferedReader.readLine().replaceAll("[^0-9a-zA-Z._+:-]+", "").replace("\n", "");
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // 获取进程名
    private static String getProcessNameByRunning(Context context) {
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.
                    ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> mRunningProcess = ActivityManagerProxy.getRunningAppProcesses(am);
            if (mRunningProcess != null) {
                for (ActivityManager.RunningAppProcessInfo amProcess: mRunningProcess) {
                    // Returns the entry whose pid matches this process. No match, or any
                    // exception, gives null.
                    if (amProcess.pid == myPid)
                        return amProcess.processName;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
