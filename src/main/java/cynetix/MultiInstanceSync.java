/*
 * Lets several processes of the same app share readiness state through the SharedPreferences
 * returned by PushUtils. There is one instance per application context, and each instance records
 * the name of the process it runs in. setAccessed stores a flag, a timestamp and the process name
 * under a point key; isAccessed reports the flag only when it is fresh and was written by a
 * different process. registerCallback stores a callback under "device_id" and starts a timer that
 * checks every 3 seconds. When that preference holds a non-empty string, the timer task runs the
 * callback and stops polling. The callback map is shared between callers and the timer thread, and
 * both guard it with lock.
 */
package cynetix;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soldavik.hook.ActivityManagerProxy;
import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.utils.PushUtils;
import belbevo.PushStateStore;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class MultiInstanceSync {
    /**
     * Keyed by application context, so all contexts of one app share a single instance; the map is
     * guarded by synchronizing on itself.
     */
    public static final HashMap instances = new HashMap();
    public final Context context;
    public final Object lock = new Object();
    public HashMap<String, String> pendingPoints = new HashMap<>();
    public String processName = "unknown_process_name";
    public HashMap<String, SyncCallback> callbacks = new HashMap<>();
    public Timer syncTimer;
    public TimerTask syncTask;

    public interface SyncCallback {
        void onDeviceIdReady();
    }

    /**
     * A null context gives null. The instance is built with the first context passed for that
     * application.
     */
    public static synchronized MultiInstanceSync getInstance(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (instances) {
            Context appContext = context.getApplicationContext();
            MultiInstanceSync msync = (MultiInstanceSync) instances.get(appContext);
            if (msync == null) {
                msync = new MultiInstanceSync(context);
                instances.put(appContext, msync);
            }
            return msync;
        }
    }

    public MultiInstanceSync(Context context) {
        this.context = context;
        this.processName = getProcessName(context);
        // This only creates the timer and its task; nothing is scheduled until registerCallback
        // runs.
        startSyncTimer();
    }

    public final void startSyncTimer() {
        this.syncTimer = new Timer();
        this.syncTask = new TimerTask() {
            @Override
            public final void run() {
                if (MultiInstanceSync.this.pendingPoints != null && MultiInstanceSync.this.callbacks != null) {
                    synchronized (MultiInstanceSync.this.lock) {
                        // With no callbacks left, the timer is cancelled so the thread stops
                        // polling.
                        if (MultiInstanceSync.this.callbacks.size() == 0) {
                            MultiInstanceSync.this.syncTimer.cancel();
                        }
                        // A key written to the shared preferences by another process means its value is ready
                        for (String key : MultiInstanceSync.this.callbacks.keySet()) {
                            // A key counts as ready once another writer stores a non-empty string
                            // under exactly that name, such as "device_id".
                            if (!TextUtils.isEmpty(PushUtils.getSharePreference(MultiInstanceSync.this.context).getString(key, ""))) {
                                SyncCallback callback = MultiInstanceSync.this.callbacks.get(key);
                                if (callback != null) {
                                    callback.onDeviceIdReady();
                                }
                                MultiInstanceSync.this.syncTimer.cancel();
                                MultiInstanceSync.this.callbacks.remove(key);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * The three entries share the point key as a prefix; for point key "p" they are "p_accessed",
     * "p_time" and "p_process_name". apply() writes asynchronously.
     */
    public final synchronized void setAccessed(String pointKey, boolean isAccessed) {
        try {
            SharedPreferences.Editor editor = PushUtils.getSharePreference(this.context).edit();
            editor.putBoolean(String.format("%s_accessed", new Object[]{pointKey}), isAccessed);
            editor.putLong(String.format("%s_time", new Object[]{pointKey}), PushStateStore.getTimeSeconds());
            editor.putString(String.format("%s_process_name", new Object[]{pointKey}), this.processName);
            editor.apply();
        } catch (Exception exception) {
            ExceptionLogger.logException(exception, LogBuilder.of("setAccessed exception: "), "MultiInstanceSyncLogic");
        }
    }

    public final synchronized void registerCallback(SyncCallback callback) {
        synchronized (this.lock) {
            if (this.pendingPoints != null) {
                this.pendingPoints.put("get_device_id_point", "device_id");
            }
            if (this.callbacks != null) {
                this.callbacks.put("device_id", callback);
            }
            // A TimerTask cannot be scheduled twice, and a cancelled Timer cannot be reused, so
            // the old pair is cancelled and startSyncTimer builds fresh ones before scheduling.
            this.syncTimer.cancel();
            startSyncTimer();
            // The first check runs after 3000 ms, and the later ones repeat every 3000 ms until a
            // callback fires or none remain.
            this.syncTimer.schedule(this.syncTask, 3000L, 3000L);
        }
    }

    /**
     * Returns false when context is null, when the flag is unset, when the stored time plus 300 is
     * earlier than now, or when the entry was written by this process. For example, a stored time
     * of 1000 and a current time of 1301 give 1300 < 1301, which counts as stale. A missing time
     * defaults to 0.
     */
    public final synchronized boolean isAccessed(String pointKey) {
        SharedPreferences sp;
        if (this.context == null) {
            return false;
        }
        boolean isAccessed = false;
        try {
            sp = PushUtils.getSharePreference(this.context);
            isAccessed = sp.getBoolean(String.format("%s_accessed", new Object[]{pointKey}), false);
            long time = sp.getLong(String.format("%s_time", new Object[]{pointKey}), 0);
            String process = sp.getString(String.format("%s_process_name", new Object[]{pointKey}), "unknown_process_name");
            if (time + 300 < PushStateStore.getTimeSeconds()) {
                PLog.d("MultiInstanceSyncLogic", "isAccessed key " + pointKey + " is time out duration:" + 300);
                isAccessed = false;
            }
            // An access recorded by this same process does not count
            if (process.equals(this.processName)) {
                PLog.d("MultiInstanceSyncLogic", "isAccessed key " + pointKey + " is the same process, not sync:" + 300);
                return false;
            }
        } catch (Exception exception) {
            ExceptionLogger.logException(exception, LogBuilder.of("isAccessed exception: "), "MultiInstanceSyncLogic");
        }
        return isAccessed;
    }

    /**
     * Finds this process by matching its pid in the running-process list obtained through
     * ActivityManagerProxy. A null context, a null list, no matching pid or an exception all give
     * "unknown_process_name".
     */
    public final String getProcessName(Context context) {
        if (context == null) {
            return "unknown_process_name";
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runProcess = ActivityManagerProxy.getRunningAppProcesses(am);
            if (runProcess == null) {
                return "unknown_process_name";
            }
            for (ActivityManager.RunningAppProcessInfo procInfo : runProcess) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } catch (Exception exception) {
            ExceptionLogger.logException(exception, LogBuilder.of("getProcessName exception: "), "MultiInstanceSyncLogic");
        }
        return "unknown_process_name";
    }
}
