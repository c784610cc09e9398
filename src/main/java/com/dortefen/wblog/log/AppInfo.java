/*
 * Holds process-wide state for the logging library. init captures the application context, chains
 * a crash handler that flushes logs before handing off, registers activity callbacks that flush
 * when no started activity remains, and resolves the current process name. The shared-preference
 * helpers and getDeviceId depend on init having run first. Reads and writes are skipped outside
 * the main process, where they return empty strings or do nothing. getDeviceId caches its result
 * in memory and also persists it.
 */
package com.dortefen.wblog.log;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wblog.WLog;

import java.util.List;
import java.util.UUID;

public class AppInfo {
    private final static String tag = AppInfo.class.getSimpleName();
    private static final String loginfo = "wloginfo";
    public static Context appContext;
    public static String packageName;
    private static String processName;
    private static String deviceId;
    private static String sharedPrefsName = "wlog_shared_data";

    public static void init(Context context) {
        Log.d(loginfo, "wlog sdk build time 2019-08-13 10:40 version 1.0.7");
        // The application context lets the static reference outlive any activity passed in, and
        // the Application cast at registration relies on it.
        appContext = context.getApplicationContext();
        // The previous default handler is captured before it is replaced and is called after
        // flushing, so the existing crash handling still runs.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                WLog.flush();
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(t, e);
                }
            }
        });
        ((Application) appContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        packageName = appContext.getPackageName();
        // The process name must be resolved before the next line, because isMainProcess compares
        // it with the package name.
        processName = findProcessName();
        sharedPrefsName = isMainProcess()? "wlog_shared_data" : packageName+"_data";

    }

    public static String getProcessName() {
        return processName;
    }

    /**
     * Matches this process's pid against the running-process list. A null list or no matching pid
     * gives a fixed placeholder, which makes isMainProcess false.
     */
    private static String findProcessName() {
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }
        return "unknown_process_name";
    }


    /**
     * True only when the process name equals the package name. The catch covers packageName still
     * being null before init, which returns false.
     */
    public static boolean isMainProcess(){
        boolean main = false;
        try{
            main = packageName.equals(processName);
        }catch (Exception e){
        }
        return main;
    }

    /**
     * Lookup order is the memory cache, then the stored value, then the system ANDROID_ID setting,
     * then a random UUID, and the result is written back. Synchronized so concurrent first callers
     * share one value. Outside the main process the store reads as empty and writes are dropped,
     * so each process start there computes the id again.
     */
    public static synchronized String getDeviceId(){
        if(!TextUtils.isEmpty(deviceId)){
            return deviceId;
        }
        String key = "wlog_android_id";
        String temp = getSharedData(key);
        if(TextUtils.isEmpty(temp)){
            temp = android.provider.Settings.System.getString(appContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }
        if(TextUtils.isEmpty(temp)){
            temp = UUID.randomUUID().toString();
        }
        putSharedData(key, temp);
        deviceId = temp;
        return deviceId;
    }

    public static void putSharedData(String key, String value) {
        if(appContext == null){
            return;
        }
        if(!isMainProcess()){
            return;
        }
        // apply() commits the edit in memory and writes it to disk asynchronously.
        SharedPreferences preferences = appContext.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getSharedData(String key) {
        if(appContext == null){
            return "";
        }
        if(!isMainProcess()){
            return "";
        }
        SharedPreferences preferences = appContext.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
    /**
     * Incremented on start and decremented on stop. It only counts activities started after init
     * registered the callbacks.
     */
    private static int activityCount = 0;

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount ++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            // The <= test also flushes when a stop arrives without a counted start, such as an
            // activity started before registration.
            if(activityCount <= 0){
                WLog.flush();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


}
