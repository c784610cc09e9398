/*
 * Sets up vivo push for the app and registers for a registration id, retrying some failures. The
 * constructor reads the app key and id from manifest metadata, checks the manifest through
 * PushClient and initializes the client, recording in configured whether setup succeeded.
 * register(), called directly or through RegisterRunnable by the SequentialTaskRunner, checks
 * configuration, main process and device support before turning push on with
 * VivoPushStateListener. That listener hands a registration id to PushInternal and cancels retries
 * on success, asks the runner for another attempt on certain failures, and re-initializes the
 * client on one other.
 */
package com.dortefen.wbpush.funtouchos;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushManager;
import com.vivo.push.util.VivoPushException;
import com.dortefen.wbpush.internal.PushInternal;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.log.SequentialTaskRunner;

import java.lang.ref.WeakReference;

public class VivoPushHelper {
    private final static String TAG = VivoPushHelper.class.getName();
    private Context mContext = null;
    private String appKey;
    private String appId;
    private VivoPushStateListener pushListener;
    private Runnable registerRunnable;
    /**
     * Interval table given to each SequentialTaskRunner made here, together with the register
     * task.
     */
    private static final int[] retryIntervals = new int[]{2000, 4000, 8000};
    private SequentialTaskRunner retryScheduler;
    /**
     * True only when both metadata values are non-empty and checkManifest did not throw;
     * register() does nothing while it is false.
     */
    private boolean configured;

    public VivoPushHelper(Context context) {
        // The task and runner are built before the context check, so they exist even when a null
        // context makes the constructor return early.
        this.registerRunnable = new RegisterRunnable(this);
        this.retryScheduler = new SequentialTaskRunner(retryIntervals, registerRunnable);
        this.mContext = context;

        if (mContext == null) {
            PushUtils2.logError(TAG, "context is null");
            return;
        }

        pushListener = new VivoPushStateListener(this);
        appKey = PushUtils2.getMetaData(mContext, "com.vivo.push.api_key");
        appId = PushUtils2.getMetaData(mContext, "com.vivo.push.app_id");

        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appId)) {
            configured = false;
            PushUtils2.logError(TAG, "未配置 AppKey or AppId");
        } else {
            configured = true;
        }

        // Runs after the metadata check, so a manifest error clears configured even when both keys
        // are present.
        try {
            PushClient.getInstance(mContext).checkManifest();
        } catch (VivoPushException e) {
            e.printStackTrace();
            configured = false;
            PushUtils2.logDebug(TAG, e.getMessage());
        }
        initPushClient();

    }

    /**
     * Needs setup to have succeeded and the main process; each failed check logs and returns
     * without calling turnOnPush.
     */
    public final void register() {
        if (!configured) {
            PushUtils2.logError(TAG, "doRegister: 未配置APP_KEY等信息");
            return;
        }
        if (!PushUtils2.isMainProcess(mContext)) {
            PushUtils2.logError(TAG, "doRegister: 未在主进程初始化");
            return;
        }

        boolean isSupport = false;
        if (mContext == null) {
            PushUtils2.logError(TAG, "context is null");
        } else {
            isSupport = PushClient.getInstance(mContext.getApplicationContext()).isSupport();
        }

        if (!isSupport) {
            PushUtils2.logError(TAG, "doRegister: 不支持VPush");
            return;
        }
        // The outcome arrives as a state code in pushListener.onStateChanged rather than as a
        // return value.
        PushClient.getInstance(mContext.getApplicationContext()).turnOnPush(pushListener);
    }

    private void initPushClient() {
        if (mContext == null) {
            PushUtils2.logError(TAG, "context is null");
            return;
        }
        PushClient.getInstance(mContext).initialize();
    }

    final class VivoPushStateListener implements IPushActionListener {
        private VivoPushHelper owner;
        /**
         * The failure branches go through this weak reference and skip their work once the helper
         * is collected; the success branch uses owner directly.
         */
        private WeakReference<VivoPushHelper> helperRef;

        public VivoPushStateListener(VivoPushHelper owner) {
            this.owner = owner;
            this.helperRef = new WeakReference<>(owner);
        }

        @Override
        public final void onStateChanged(int state) {
            switch (state) {
                case 0:
                    // State 0: the id is read back from PushManager; an empty id neither cancels
                    // the runner nor registers anything.
                    String pushId = PushManager.getInstance(owner.mContext).getRegId();
                    PushUtils2.logDebug(TAG, "PUSH REGID ID：" + pushId);
                    if (!TextUtils.isEmpty(pushId)) {
                        if (owner.retryScheduler != null) {
                            owner.retryScheduler.cancel();
                        }
                        if (owner.mContext != null) {
                            PushInternal.getInstance().registerRegId("vivo", pushId, true);
                        }
                    }
                    break;
                case 1:
                    PushUtils2.logDebug(TAG, "PUSH初始化异常，请重现初始化PUSH");
                    break;
                case 101:
                    PushUtils2.logDebug(TAG, "系统不支持");
                    break;
                // Logged as an init error; the client is initialized again, without a new register
                // call.
                case 102:
                    PushUtils2.logDebug(TAG, "PUSH初始化异常，请重现初始化PUSH");
                    VivoPushHelper helper = helperRef.get();
                    if (helper != null) {
                        helper.initPushClient();
                    }
                    break;
                // States 1000, 1003 and 1005, logged as unknown error, timeout and service
                // unavailable, ask the runner for the next attempt; if the runner is null a new
                // one is created instead.
                case 1000:
                    helper = helperRef.get();
                    if (helper != null) {
                        PushUtils2.logDebug(TAG, "未知异常");
                        if (helper.retryScheduler != null) {
                            helper.retryScheduler.scheduleNext();
                        } else {
                            helper.retryScheduler = new SequentialTaskRunner(retryIntervals, helper.registerRunnable);
                        }
                    }
                    break;
                // The daily limit, rate and blacklist states, like 1, 101 and unlisted codes, are
                // only logged.
                case 1001:
                    PushUtils2.logDebug(TAG, "一天内调用次数超标");
                    break;
                case 1002:
                    PushUtils2.logDebug(TAG, "操作频率过快");
                    break;
                case 1003:
                    helper = helperRef.get();
                    if (helper != null) {
                        PushUtils2.logDebug(TAG, "操作超时");
                        if (helper.retryScheduler != null) {
                            helper.retryScheduler.scheduleNext();
                        } else {
                            helper.retryScheduler = new SequentialTaskRunner(retryIntervals, helper.registerRunnable);
                        }
                    }
                    break;
                case 1004:
                    PushUtils2.logDebug(TAG, "应用处于黑名单");
                    break;
                case 1005:
                    helper = helperRef.get();
                    if (helper != null) {
                        PushUtils2.logDebug(TAG, "当前push服务不可用");
                        if (helper.retryScheduler != null) {
                            helper.retryScheduler.scheduleNext();
                        } else {
                            helper.retryScheduler = new SequentialTaskRunner(retryIntervals, helper.registerRunnable);
                        }
                    }
                    break;
                default:
                    PushUtils2.logDebug(TAG, "PUSH初始化异常 DEFAULT");
            }
        }
    }
}
