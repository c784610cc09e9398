/*
 * Runs a DeviceIdTask for each start intent on the IntentService worker thread, passing the uid
 * and app key extras. onCreate sets up the context holder, shared store and security module before
 * any intent is handled, so the task can rely on them.
 */
package com.dortefen.xxzl.deviceid;

import android.app.IntentService;
import android.content.Intent;

import com.dortefen.xxzl.deviceid.task.DeviceIdTask;
import com.dortefen.xxzl.deviceid.utils.ContextHolder;
import com.dortefen.xxzl.deviceid.utils.LogUtil;
import com.dortefen.xxzl.deviceid.utils.SharedStore;
import com.dortefen.xxzl.deviceid.utils.StartupHook;
import com.dortefen.xxzl.security.XzSec;

public class HttpService extends IntentService {
    public static String APP_KEY = "appKey";
    public static String UID_KEY = "uid";

    private DeviceIdTask task;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("httpSvc", "on create device fp service");
        ContextHolder.init(getApplicationContext());
        SharedStore.init(getApplicationContext());
        XzSec.init(getApplicationContext());
        StartupHook.run();
    }

    public HttpService() {
        // IntentService uses this name for its worker thread.
        super("deviceid");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // 忽略工作线程中的未捕获异常
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
            }
        });

        LogUtil.d("Device", "start device");
        if (intent == null) {
            return;
        }
        String uid = intent.getStringExtra(UID_KEY);
        String appKey = intent.getStringExtra(APP_KEY);

        // A missing uid becomes an empty string, but a missing app key is passed on as null.
        task = new DeviceIdTask(this, uid == null ? "" : uid, appKey);
        // Each intent replaces the task field with a new task.
        task.execute();
    }

}
