/*
 * Supports debugging by storing the packager host, reading it back and posting an error
 * notification for a throwable. saveServerIP writes the host with port into the default shared
 * preferences, and getServerIP asks PackagerConnectionSettings for the host. showError posts a
 * notification whose tap opens WubaRNExceptionDetialActivity with the throwable's message and
 * stack trace.
 */
package com.dortefen.rn.debug;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.facebook.react.packagerconnection.PackagerConnectionSettings;
import com.dortefen.rn.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * RN 调试辅助类
 */
public class WubaRNDebugSupport {
    /**
     * Created eagerly when the class loads.
     */
    private static final WubaRNDebugSupport ourInstance = new WubaRNDebugSupport();

    public static WubaRNDebugSupport getInstance() {
        return ourInstance;
    }

    private WubaRNDebugSupport() {
    }

    private static final String IP_HOST = "%s:8081";
    /**
     * Starts at 9988 and grows by one on each posted error, so every notification gets its own id
     * and PendingIntent request code.
     */
    private AtomicInteger mNotificaitonId = new AtomicInteger(9988);

    public void saveServerIP(Context context, String ip) {
        String debugHost = String.format(IP_HOST, ip);
        // commit writes synchronously, and its boolean result is ignored.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("debug_http_host", debugHost).commit();
    }

    public String getServerIP(Context context) {
        PackagerConnectionSettings settings = new PackagerConnectionSettings(context);
        return settings.getDebugServerHost();
    }

    public void showError(Context context, Throwable throwable) {
        // A null context or throwable posts nothing.
        if (throwable == null || context == null) {
            return;
        }
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = WubaRNExceptionDetialActivity.createIntent(context, throwable.getLocalizedMessage(), Log.getStackTraceString(throwable));
        // NEW_TASK is set because the activity is launched from a notification, outside any
        // activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Distinct request codes keep FLAG_UPDATE_CURRENT from overwriting the extras of an
        // earlier error's PendingIntent.
        int notificationId = mNotificaitonId.getAndIncrement();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "redbox")
                .setSmallIcon(R.drawable.icon_wubarn_error)
                .setContentTitle("WubaRN Exception")
                .setContentText(throwable.getClass().getSimpleName())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true);
        // The channel must exist on API 26 and above before notify is called.
        if (Build.VERSION.SDK_INT >= 26) {
            mNotifyManager.createNotificationChannelGroup(new NotificationChannelGroup("normalNotification", "常规通知"));
            NotificationChannel channel = new NotificationChannel("redbox", "RN通知", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setGroup("normalNotification");
            mNotifyManager.createNotificationChannel(channel);
        }
        mNotifyManager.notify(notificationId, mBuilder.build());
    }
}
