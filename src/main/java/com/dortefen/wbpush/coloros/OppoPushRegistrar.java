/*
 * Registers the app with the OPPO push SDK and retries when registration fails. The constructor
 * reads OPPO_APP_KEY and OPPO_APP_SECRET from manifest metadata. doRegister calls the SDK only
 * when both are present, the process is the main one and a_2.p accepts the context. The SDK
 * answers through OppoRegisterCallback, which reaches the registrar through a weak reference. Code
 * 0 cancels pending retries and forwards the register id to PushInternal as platform "oppo"; any
 * other code asks the SequentialTaskRunner for the next retry, whose RegisterTask calls doRegister
 * again.
 */
package com.dortefen.wbpush.coloros;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dortefen.wbpush.internal.PushInternal;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.log.SequentialTaskRunner;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class OppoPushRegistrar {
    private static final String TAG = OppoPushRegistrar.class.getName();
    // Delays in milliseconds between registration retries.
    private static final int[] RETRY_DELAYS = new int[]{2000, 4000, 8000};
    /**
     * Every scheduler this registrar builds is given this task, so each retry re-enters doRegister
     * on this same instance.
     */
    private final Runnable retryTask;
    private final Context mContext;
    /**
     * True only when both the key and the secret are non-empty; otherwise doRegister just logs an
     * error and returns.
     */
    private boolean configured;
    private OppoRegisterCallback registerCallback;
    /**
     * Not final because the callback builds a new runner when it finds this null.
     */
    private SequentialTaskRunner retryScheduler;

    private String appKey;
    private String appSecret;

    public OppoPushRegistrar(@NonNull Context mContext) {
        configured = false;
        this.retryTask = new RegisterTask(this);
        this.retryScheduler = new SequentialTaskRunner(RETRY_DELAYS, this.retryTask);
        this.mContext = mContext;
        // The byte argument is ignored. The weak reference lets the registrar be garbage-collected
        // while the SDK still holds the callback.
        this.registerCallback = new OppoRegisterCallback(new WeakReference(this), (byte) 0);

        appKey = PushUtils2.getMetaData(mContext, "OPPO_APP_KEY");
        appSecret = PushUtils2.getMetaData(mContext, "OPPO_APP_SECRET");
        // TextUtils.isEmpty counts both null and the empty string as missing, so one absent
        // metadata entry is enough to leave the registrar unconfigured.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            this.configured = true;
        } else {
            this.configured = false;
        }
    }

    public final void doRegister() {
        // The checks run in this order, and the first one that fails logs its reason: key and
        // secret not configured, not the main process, then the a_2.p check, which is logged as
        // OPush not supported.
        if (!configured) {
            PushUtils2.logError(TAG, "doRegister: 未配置APP_KEY等信息");
        } else if (!PushUtils2.isMainProcess(mContext)) {
            PushUtils2.logError(TAG, "doRegister: 未在主进程初始化");
        } else if (com.coloros.mcssdk.a_2.p(mContext)) {
            // An exception from the registration call is only logged. Retries start only from a
            // failure code in the callback, not from here.
            try {
                com.coloros.mcssdk.a_2.J().a(mContext, appKey, appSecret, this.registerCallback);
            } catch (Exception e) {
                PushUtils2.logError(TAG, e.getMessage() + "   in doRegister");
            }
        } else {
            PushUtils2.logError(TAG, "doRegister: 不支持OPush");
        }
    }

    static final class OppoRegisterCallback implements com.coloros.mcssdk.d.b {
        private WeakReference<OppoPushRegistrar> ownerRef;

        OppoRegisterCallback(WeakReference reference, byte marker) {
            this(reference);
        }

        private OppoRegisterCallback(WeakReference<OppoPushRegistrar> ownerRef) {
            this.ownerRef = ownerRef;
        }

        /**
         * Code 0 means success and registerId holds the id. For any other code, registerId is
         * logged as the message text.
         */
        @Override
        public final void c(int code, String registerId) {
            OppoPushRegistrar owner = null;

            // owner is null once the registrar has been collected. The result is then still
            // logged, but nothing is retried or reported.
            if (this.ownerRef != null) {
                owner = this.ownerRef.get();
            }

            if (code == 0) {
                PushUtils2.logDebug("注册成功", "registerId:".concat(String.valueOf(registerId)));
                if (owner != null) {
                    if (owner.retryScheduler != null) {
                        owner.retryScheduler.cancel();
                    }

                    if (code == 0 && owner.mContext != null) {
                        // Reported to PushInternal, which passes it to its command listener only
                        // if one is set.
                        PushInternal.getInstance().onRegistered("oppo", registerId, true);
                    }
                }
            } else {
                PushUtils2.logDebug("注册失败", "code=" + code + ",msg=" + registerId);
                if (owner != null) {
                    if (owner.retryScheduler != null) {
                        // The runner was built with RETRY_DELAYS (2000, 4000, 8000 ms). Which
                        // delay applies to this retry is decided inside SequentialTaskRunner.
                        owner.retryScheduler.scheduleNext();
                    } else {
                        // When no runner exists, a new one is built for later use, but
                        // scheduleNext is not called on it for this failure.
                        owner.retryScheduler = new SequentialTaskRunner(RETRY_DELAYS, owner.retryTask);
                    }
                }
            }
        }

        /**
         * This and the following overrides only log the SDK's answer and treat code 0 as success.
         * The log tags name the operation: unregister, get, set or unset alias, and set, unset or
         * get tags.
         */
        @Override
        public final void h(int code) {
            if (code == 0) {
                PushUtils2.logDebug("注销成功", "code=" + code);
            } else {
                PushUtils2.logDebug("注销失败", "code=" + code);
            }
        }

        /**
         * On success the list elements are printed through Arrays.toString; on failure only the
         * code is logged.
         */
        @Override
        public final void a(int code, List<com.huawei.appmarket.component.buoycircle.impl.h.a_2> list) {
            if (code == 0) {
                PushUtils2.logDebug("获取别名成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                PushUtils2.logDebug("获取别名失败", "code=" + code);
            }
        }

        @Override
        public final void b(int code, List<com.huawei.appmarket.component.buoycircle.impl.h.a_2> list) {
            if (code == 0) {
                PushUtils2.logDebug("设置别名成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                PushUtils2.logDebug("设置别名失败", "code=" + code);
            }
        }

        @Override
        public final void c(int code, List<com.huawei.appmarket.component.buoycircle.impl.h.a_2> list) {
            if (code == 0) {
                PushUtils2.logDebug("取消别名成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                PushUtils2.logDebug("取消别名失败", "code=" + code);
            }
        }

        @Override
        public final void d(int code, List<com.huawei.appmarket.component.buoycircle.impl.h.a_2> list) {
            if (code == 0) {
                PushUtils2.logDebug("设置标签成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                PushUtils2.logDebug("设置标签失败", "code=" + code);
            }
        }

        @Override
        public final void e(int code, List<com.huawei.appmarket.component.buoycircle.impl.h.a_2> list) {
            if (code == 0) {
                PushUtils2.logDebug("取消标签成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                PushUtils2.logDebug("取消标签失败", "code=" + code);
            }
        }

        @Override
        public final void f(int code, List<com.huawei.appmarket.component.buoycircle.impl.h.a_2> list) {
            if (code == 0) {
                PushUtils2.logDebug("获取标签成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                PushUtils2.logDebug("获取标签失败", "code=" + code);
            }
        }

        /**
         * The status counts as normal only when both values are 0. For example, code 0 with status
         * 1 is logged under the error tag.
         */
        @Override
        public final void d(int code, int status) {
            if (code == 0 && status == 0) {
                PushUtils2.logDebug("Push状态正常", "code=" + code + ",status=" + status);
            } else {
                PushUtils2.logDebug("Push状态错误", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public final void e(int code, int status) {
            if (code == 0 && status == 0) {
                PushUtils2.logDebug("通知状态正常", "code=" + code + ",status=" + status);
            } else {
                PushUtils2.logDebug("通知状态错误", "code=" + code + ",status=" + status);
            }
        }

        /**
         * Logged the same way whatever the code is.
         */
        @Override
        public final void d(int code, String result) {
            PushUtils2.logDebug("SetPushTime", "code=" + code + ",result:" + result);
        }
    }
}
