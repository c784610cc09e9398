/*
 * Holds the SDK's process-wide state and starts its checks. init stores the context, key and uid,
 * then reads a stored switch. When the switch is 1, init sets up WLog once, registers a
 * battery-change receiver once, starts a screenshot observer when a stored flag is 1, runs
 * startAppCheck and records the init time. Otherwise it asks RiskConfigLoader to schedule a first
 * config fetch with the current listener. notifyInitComplete reaches subscribed observers by
 * reflection, and startLeakDetection runs a repeating report on a one-thread scheduler; the
 * constructor and the remaining public methods call JniLib1755051718 with their arguments and a
 * fixed index.
 */
package com.dortefen.xxzl.fingerprint;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.wblog.WLog;
import com.dortefen.wblog.WLogConfig;
import com.dortefen.xxzl.fingerprint.local.ConfigInfoPreferences;
import com.dortefen.xxzl.fingerprint.net.RiskConfigLoader;
import com.dortefen.xxzl.fingerprint.net.RiskReporter;
import com.dortefen.xxzl.fingerprint.receiver.SystemEventReceiver;
import com.dortefen.xxzl.fingerprint.utils.CheckOption;
import com.dortefen.xxzl.fingerprint.utils.DeviceInfo;
import com.dortefen.xxzl.fingerprint.utils.Logger;
import com.dortefen.xxzl.fingerprint.utils.ScreenshotObserver;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton. The public static appKey, uid and receiver are shared by every caller,
 * and each init call overwrites appKey and uid; the receiver is registered only once.
 */
public class FingerPrintSDK {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile FingerPrintSDK instance;
    /**
     * Handed to RiskConfigLoader.scheduleFirstFetch in init when the stored switch is not 1.
     */
    BbidSource listener;
    private Context context;
    /**
     * Observers for notifyInitComplete, held as plain Objects because each is reached through a
     * public onInitComplete(String) method found by reflection. The list must be non-null before
     * notifyInitComplete runs, or its loop throws NullPointerException.
     */
    private List<Object> initCallbacks;
    /**
     * Created at most once by startLeakDetection; null means no repeating report has been
     * scheduled.
     */
    ScheduledExecutorService leakExecutor;
    private int retryCount;
    /**
     * Last value init read from ConfigInfoPreferences.isusing; only 1 turns on the local checks.
     * It is static, so every instance sees the same value.
     */
    private static long sdkSwitch = 1L;
    public static String mAppKey = "";
    public static String mUid = "";
    /**
     * Stays null until the first init with the switch on registers it; later inits reuse it.
     */
    public static SystemEventReceiver mReceiver = null;
    /**
     * Per instance and started at most once, so repeated init calls do not start a second
     * observer.
     */
    private ScreenshotObserver screenshotDetector = null;

    /**
     * Takes the lock only while the instance is still null, so calls after creation skip
     * synchronization.
     */
    public static FingerPrintSDK getInstance() {
        if (instance == null) {
            synchronized (FingerPrintSDK.class) {
                if (instance == null) {
                    instance = new FingerPrintSDK();
                }
            }
        }
        return instance;
    }

    public FingerPrintSDK() {
        JniLib1755051718.cV(this, 17);
    }

    /**
     * Null or empty arguments are only logged; the values are still stored and init carries on.
     */
    public void init(Context tag, String appKey, String uid) {
        if (tag == null || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(uid)) {
            Logger.log("SDK\u521d\u59cb-->\u53c2\u6570\u4e3a\u7a7aappKey:" + appKey + "-->uid:" + uid);
        }
        context = tag;
        FingerPrintSDK.mAppKey = appKey;
        FingerPrintSDK.mUid = uid;
        // Assigns and tests the switch in one step. For example, if isusing returns 0, every local
        // check is skipped and only the config fetch is scheduled; if it returns 1, the checks
        // run.
        if ((sdkSwitch = ConfigInfoPreferences.isusing(tag)) == 1L) {
            // WLog is set up once per process, so the uid saved here comes from the first init
            // that reaches this point; uids from later inits are not saved.
            if (!WLog.isInit()) {
                WLog.init(tag, new WLogConfig.Builder().setDebugLogEnable(false).build());
                WLog.saveUserInfo(uid);
            }
            // The static check means the battery-change receiver is registered only with the
            // context of the first init that gets here.
            if (mReceiver == null) {
                mReceiver = new SystemEventReceiver();
                Logger.log("receiver init:" + mReceiver + "context:" + context);
                tag.registerReceiver(mReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            }
            long screenShot = ConfigInfoPreferences.getScreenShot(context);
            Logger.log("\u542f\u52a8\u622a\u5c4f\u68c0\u6d4b:" + screenShot);
            // Needs both the stored flag equal to 1 and no existing observer.
            if (screenShot == 1L && screenshotDetector == null) {
                Logger.log("\u542f\u52a8\u622a\u5c4f\u68c0\u6d4b");
                (screenshotDetector = new ScreenshotObserver(context)).start();
            }
            startAppCheck(tag);
            ConfigInfoPreferences.setSdkInitTime(tag, DeviceInfo.currentTime());
        } else {
            // With the switch off, none of the local checks above run; only the remote config
            // fetch is scheduled.
            RiskConfigLoader.getInstance().scheduleFirstFetch(tag, listener);
        }
        Logger.log("SDK\u521d\u59cb-->appkey:" + FingerPrintSDK.mAppKey + " -->uid:" + FingerPrintSDK.mUid
                + " -->\u5f00\u5173\u72b6\u6001:" + sdkSwitch + "  -->brand:" + Build.BRAND);
    }

    /**
     * Looks up onInitComplete(String) on each observer's runtime class, and getMethod finds only
     * public methods. Null entries are skipped. A missing method or an exception thrown by the
     * call is caught and logged, so the remaining observers are still called.
     */
    public void notifyInitComplete(String initResult) {
        for (Object observer : initCallbacks) {
            if (observer != null) {
                try {
                    observer.getClass().getMethod("onInitComplete", String.class).invoke(observer, initResult);
                    Logger.log("xxzl init invoke");
                } catch (Exception e) {
                    Logger.log("method is not exited");
                }
            }
        }
    }

    /**
     * Schedules at most one repeating report. Nothing happens when the context is null, the
     * interval is under 5 seconds, or an executor already exists. For example, an interval of 30
     * runs the first report 1 second after scheduling, then every 30 seconds. The synchronized
     * lock keeps two calls from both creating an executor.
     */
    private synchronized void startLeakDetection() {
        Context ctx = context;
        if (ctx != null) {
            int leakIntervalTime = ConfigInfoPreferences.getLeakIntervalTime(ctx);
            Logger.log("\u5faa\u73af\u65f6\u95f4\u95f4\u9694:" + leakIntervalTime);
            if (leakIntervalTime >= 5 && leakExecutor == null) {
                leakExecutor = Executors.newScheduledThreadPool(1);
                Logger.log("\u5f00\u542f\u6f0f\u6d1e\u68c0\u6d4b");
                leakExecutor.scheduleAtFixedRate(new Runnable() {
                    {
                        JniLib1755051718.cV(this, FingerPrintSDK.this, 2);
                    }

                    @Override
                    public void run() {
                        // Reads the context field on each run, so a later init changes which
                        // context the report uses.
                        RiskReporter.getInstance().handleEvent(context, "19999999");
                    }
                }, 1L, leakIntervalTime, TimeUnit.SECONDS);
            }
        }
    }

    // The following bodies are implemented in native code.

    private void cleanup() {
        JniLib1755051718.cV(this, 18);
    }

    private void startAppCheck(Context context) {
        JniLib1755051718.cV(this, context, 19);
    }

    public void checkAll(Context context, String appKey, String appId, CheckOption checkOption, String eventId) {
        JniLib1755051718.cV(this, context, appKey, appId, checkOption, eventId, 7);
    }

    public String getBBid(Context tag) {
        return (String) JniLib1755051718.cL(this, tag, 8);
    }

    public String getMinXxid(Context context) {
        return (String) JniLib1755051718.cL(this, context, 9);
    }

    public String getVersion() {
        return (String) JniLib1755051718.cL(this, 10);
    }

    public String getXxid(Context tag) {
        return (String) JniLib1755051718.cL(this, tag, 11);
    }

    public void registerFingerPrint(Application application) {
        JniLib1755051718.cV(this, application, 12);
    }

    public void setInitParam(Context context, String appKey) {
        JniLib1755051718.cV(this, context, appKey, 13);
    }

    public void setInitParam(Context context, String appKey, String uid) {
        JniLib1755051718.cV(this, context, appKey, uid, 14);
    }

    public void subscribeInitComplete(Object observer) {
        JniLib1755051718.cV(this, observer, 15);
    }

    public void unRegisterInitCallBack(Object observer) {
        JniLib1755051718.cV(this, observer, 16);
    }
}
