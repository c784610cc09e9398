/*
 * Drives OPPO push registration and reacts to the SDK's answers. doRegister checks that an app key
 * and secret were found, that it runs in the main process and that the device supports the
 * service, then registers with the nested OppoCallback. On success the callback marks the retry
 * scheduler as done, forwards the register id to PushCenter as an "oppo" token and asks for the
 * notification status, which it reports to PushCenter's listener as 0 or 1. On failure it hands a
 * retry to the RetryScheduler, whose task calls doRegister again; most other callbacks only log.
 */
package fenmeza;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushCallback;
import com.heytap.mcssdk.mode.SubscribeResult;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.utils.PushUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import wp_surety.PushCenter;

import ralrazo.NotificationStatusListener;

import wp_surgery.RetryScheduler;
import wp_surgery.ScheduledRetry;

public final class OppoPushManager
{
    /**
     * SDK callback for the OPPO push operations; it reaches its manager only through a weak
     * reference, so a cleared reference turns the manager-specific steps into no-ops.
     */
    public static final class OppoCallback
        implements PushCallback
    {

        /**
         * Held weakly so that this callback, once given to the SDK, does not by itself keep the
         * manager reachable; it is read with get() and null-checked on each use.
         */
        public WeakReference<OppoPushManager> owner;

        /**
         * Puts ", code=" between the title and the detail; callers usually put code= into the
         * detail as well, so a line reads like title, code=code=0,msg=[...].
         */
        public final void logResult(String title, String detail)
        {
            PLog.d("Supplier-Oppo", (new StringBuilder()).append(title).append(", code=").append(detail).toString());
        }

        public final void onGetAliases(int code, List<SubscribeResult> list)
        {
            // A zero code is treated as success throughout this callback, and only then is the
            // result list printed via Arrays.toString.
            if(code == 0)
            {
                logResult("\u83B7\u53D6\u522B\u540D\u6210\u529F", (new StringBuilder()).append("code=").append(code).append(",msg=").append(Arrays.toString(list.toArray())).toString());
                return;
            } else
            {
                logResult("\u83B7\u53D6\u522B\u540D\u5931\u8D25", (new StringBuilder()).append("code=").append(code).toString());
                return;
            }
        }

        public final void onGetNotificationStatus(int code, int status)
        {
            // Only a zero code leads to reporting; an error code is logged with its status and
            // nothing reaches PushCenter.
            if(code == 0)
            {
                logResult("\u901A\u77E5\u72B6\u6001\u6B63\u5E38", (new StringBuilder()).append("code=").append(code).append(",status=").append(status).toString());
                OppoPushManager supplier = owner == null ? null : (OppoPushManager)owner.get();
                if(supplier != null)
                {
                    // Collapses the SDK status to a flag: status 0 gives 0 and any other value
                    // gives 1, so status 2 reports 1.
                    int isOpen = 1;
                    if(status == 0)
                    {
                        isOpen = 0;
                    }
                    PLog.d("Supplier-Oppo", (new StringBuilder("onGetNotificationStatus,status:")).append(isOpen).toString());
                    // The listener is a public field on PushCenter and may be unset, in which case
                    // the status is only logged.
                    NotificationStatusListener listener = PushCenter.getInstance().notificationStatusListener;
                    if(listener != null)
                    {
                        listener.onNotificationStatus(isOpen);
                    }
                    return;
                }
            } else
            {
                logResult("\u901A\u77E5\u72B6\u6001\u9519\u8BEF", (new StringBuilder()).append("code=").append(code).append(",status=").append(status).toString());
            }
        }

        public final void onGetPushStatus(int code, int status)
        {
            // Both the code and the status must be zero to log the normal-state message; anything
            // else takes the error branch.
            if(code == 0 && status == 0)
            {
                logResult("Push\u72B6\u6001\u6B63\u5E38", (new StringBuilder()).append("code=").append(code).append(",status=").append(status).toString());
                return;
            } else
            {
                logResult("Push\u72B6\u6001\u9519\u8BEF", (new StringBuilder()).append("code=").append(code).append(",status=").append(status).toString());
                return;
            }
        }

        public final void onGetTags(int code, List<SubscribeResult> list)
        {
            if(code == 0)
            {
                logResult("\u83B7\u53D6\u6807\u7B7E\u6210\u529F", (new StringBuilder()).append("code=").append(code).append(",msg=").append(Arrays.toString(list.toArray())).toString());
                return;
            } else
            {
                logResult("\u83B7\u53D6\u6807\u7B7E\u5931\u8D25", (new StringBuilder()).append("code=").append(code).toString());
                return;
            }
        }

        /**
         * User-account results are ignored here and in the set and unset variants below.
         */
        public final void onGetUserAccounts(int i, List<SubscribeResult> list)
        {
        }

        public final void onRegister(int code, String msg)
        {
            // Fetched once up front; if the manager has been collected, success skips the token
            // and status steps and failure schedules nothing.
            OppoPushManager supplier = owner == null ? null : (OppoPushManager)owner.get();
            if(code == 0)
            {
                logResult("\u6CE8\u518C\u6210\u529F", (new StringBuilder("registerId:")).append(msg).toString());
                if(supplier != null)
                {
                    // Marks the scheduler as succeeded and resets its attempt count, so a later
                    // failure callback sees succeeded and queues no retry.
                    RetryScheduler policy = supplier.retryPolicy;
                    if(policy != null)
                    {
                        policy.succeeded = true;
                        policy.attempt = 0;
                    }
                    // The register id arrives in msg and is forwarded as the "oppo" token only
                    // while the manager still holds a context.
                    if(code == 0 && supplier.context != null)
                    {
                        PushCenter.getInstance().onTokenArrive("oppo", msg, true);
                    }
                    PLog.d("Supplier-Oppo", "getNotificationStatus");
                    try
                    {
                        // Asks the SDK for the notification status right after registering; any
                        // exception is logged and swallowed.
                        PushManager.getInstance().getNotificationStatus();
                    }
                    catch (Exception e)
                    {
                        PLog.e("Supplier-Oppo", (new StringBuilder()).append(e).append("  in getNotificationStatus").toString());
                        return;
                    }
                }
            } else
            {
                logResult("\u6CE8\u518C\u5931\u8D25", (new StringBuilder()).append("code=").append(code).append(",msg=").append(msg).toString());
                if(supplier != null)
                {
                    RetryScheduler policy = supplier.retryPolicy;
                    if(policy != null)
                    {
                        // Schedule another attempt while retries remain and none has succeeded
                        if(policy.attempt < policy.maxAttempts && !policy.succeeded)
                        {
                            // Hands a ScheduledRetry for this scheduler to the scheduler's
                            // executor; the scheduler was built with the manager's retryTask,
                            // which calls doRegister.
                            policy.executor.execute(new ScheduledRetry(policy));
                        }
                        return;
                    }
                    // Reached only when the manager has no scheduler: a new one with the same
                    // delays and retryTask is installed, but no attempt is queued in this call, so
                    // a retry is first queued by a later failure callback.
                    RetryScheduler newMgr = new RetryScheduler(RETRY_DELAYS_MS, supplier.retryTask);
                    supplier.retryPolicy = newMgr;
                    return;
                }
            }
        }

        public final void onSetAliases(int code, List<SubscribeResult> list)
        {
            if(code == 0)
            {
                logResult("\u8BBE\u7F6E\u522B\u540D\u6210\u529F", (new StringBuilder()).append("code=").append(code).append(",msg=").append(Arrays.toString(list.toArray())).toString());
                return;
            } else
            {
                logResult("\u8BBE\u7F6E\u522B\u540D\u5931\u8D25", (new StringBuilder()).append("code=").append(code).toString());
                return;
            }
        }

        /**
         * Logs the code and the result string whatever the code is.
         */
        public final void onSetPushTime(int code, String s)
        {
            logResult("SetPushTime", (new StringBuilder()).append("code=").append(code).append(",result:").append(s).toString());
        }

        public final void onSetTags(int code, List<SubscribeResult> list)
        {
            if(code == 0)
            {
                logResult("\u8BBE\u7F6E\u6807\u7B7E\u6210\u529F", (new StringBuilder()).append("code=").append(code).append(",msg=").append(Arrays.toString(list.toArray())).toString());
                return;
            } else
            {
                logResult("\u8BBE\u7F6E\u6807\u7B7E\u5931\u8D25", (new StringBuilder()).append("code=").append(code).toString());
                return;
            }
        }

        public final void onSetUserAccounts(int i, List<SubscribeResult> list)
        {
        }

        /**
         * Unregister results are only logged, with no change of state.
         */
        public final void onUnRegister(int code)
        {
            if(code == 0)
            {
                logResult("\u6CE8\u9500\u6210\u529F", (new StringBuilder()).append("code=").append(code).toString());
                return;
            } else
            {
                logResult("\u6CE8\u9500\u5931\u8D25", (new StringBuilder()).append("code=").append(code).toString());
                return;
            }
        }

        public final void onUnsetAliases(int code, List<SubscribeResult> list)
        {
            if(code == 0)
            {
                logResult("\u53D6\u6D88\u522B\u540D\u6210\u529F", (new StringBuilder()).append("code=").append(code).append(",msg=").append(Arrays.toString(list.toArray())).toString());
                return;
            } else
            {
                logResult("\u53D6\u6D88\u522B\u540D\u5931\u8D25", (new StringBuilder()).append("code=").append(code).toString());
                return;
            }
        }

        public final void onUnsetTags(int code, List<SubscribeResult> list)
        {
            if(code == 0)
            {
                logResult("\u53D6\u6D88\u6807\u7B7E\u6210\u529F", (new StringBuilder()).append("code=").append(code).append(",msg=").append(Arrays.toString(list.toArray())).toString());
                return;
            } else
            {
                logResult("\u53D6\u6D88\u6807\u7B7E\u5931\u8D25", (new StringBuilder()).append("code=").append(code).toString());
                return;
            }
        }

        public final void onUnsetUserAccounts(int i, List<SubscribeResult> list)
        {
        }

        public OppoCallback(WeakReference<OppoPushManager> owner)
        {
            this.owner = owner;
        }
    }


    /**
     * Three values in milliseconds, given to every RetryScheduler this class builds.
     */
    public static final int RETRY_DELAYS_MS[] = {
        2000, 4000, 8000
    };
    public final Context context;
    public OppoCallback callback;
    public String appKey;
    public String appSecret;
    /**
     * True only when loadMetaData found both the app key and the secret non-empty; doRegister
     * refuses to run otherwise.
     */
    public boolean configured;
    /**
     * Created in the constructor; onRegister reads its flags and may replace it.
     */
    public RetryScheduler retryPolicy;
    /**
     * Given to each RetryScheduler as the work to repeat; running it starts a full doRegister,
     * with all its guards.
     */
    public final Runnable retryTask = new Runnable() {

        public final void run()
        {
            doRegister();
        }

    };

    public OppoPushManager(Context context)
    {
        configured = false;
        // The scheduler is built before the context is assigned; it only holds retryTask, which
        // reads the context when it later runs doRegister.
        retryPolicy = new RetryScheduler(RETRY_DELAYS_MS, retryTask);
        this.context = context;
        // The callback gets a weak reference to this manager, and loadMetaData runs last because
        // it reads the context set just above.
        callback = new OppoCallback(new WeakReference(this));
        loadMetaData();
    }

    public final void doRegister()
    {
        // The three guards run in this order, and each one only logs and returns.
        if(!configured)
        {
            PLog.e("Supplier-Oppo", "doRegister: \u672A\u914D\u7F6EAPP_KEY\u7B49\u4FE1\u606F");
            return;
        }
        if(!PushUtils.isMainProcess(context))
        {
            PLog.e("Supplier-Oppo", "doRegister: \u672A\u5728\u4E3B\u8FDB\u7A0B\u521D\u59CB\u5316");
            return;
        }
        if(!PushManager.isSupportPush(context))
        {
            PLog.e("Supplier-Oppo", "doRegister: \u4E0D\u652F\u6301OPush");
            return;
        }
        try
        {
            PLog.d("Supplier-Oppo", (new StringBuilder("oppo sdk version:")).append(PushManager.getSDKVersion()).toString());
            // The outcome comes back through callback.onRegister, which forwards the token or
            // drives retries.
            PushManager.getInstance().register(context, appKey, appSecret, callback);
            return;
        }
        catch(Exception exception)
        {
            // Only the exception message is logged; nothing is retried from here, since retries
            // start from a failure callback.
            PLog.e("Supplier-Oppo", (new StringBuilder()).append(exception.getMessage()).append("   in doRegister").toString());
        }
    }

    public final void loadMetaData()
    {
        // Both values are read on every call and replace the previous ones, so calling this again
        // re-evaluates configured.
        appKey = PushUtils.getMetaValue(context, "OPPO_APP_KEY");
        appSecret = PushUtils.getMetaValue(context, "OPPO_APP_SECRET");
        // Either value null or empty leaves the manager unconfigured; for example, a key with no
        // secret gives configured false.
        if(TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret))
        {
            configured = false;
            return;
        } else
        {
            configured = true;
            return;
        }
    }

}
