/*
 * Answers running-process queries from a static cache. On the first call it asks ProxyController
 * whether this method's single pass is still free, and only then queries the passed
 * ActivityManager. Later calls return the cached list. If that first query was refused or returned
 * null, every later call returns null, because the counter is never reset.
 */
package com.soldavik.hook;

import android.app.ActivityManager;
import android.util.Log;

import java.util.List;

public class ActivityManagerProxy {
    private static final String TAG = "HOOK:ActivityManagerProxy";

    private static List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList;

    public static synchronized List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        Log.d(TAG, "getRunningAppProcesses");
        if (runningAppProcessInfoList == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "getRunningAppProcesses===》初始化");
                runningAppProcessInfoList = activityManager.getRunningAppProcesses();
            }
        }
        return runningAppProcessInfoList;
    }

}
