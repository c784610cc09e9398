/*
 * Keeps an ongoing foreground notification while it runs in debug mode, and tapping that
 * notification opens DevHelperActivity to trigger a JS reload. onCreate builds the notification,
 * registers its channel and group on API 26 and above, and then calls startForeground.
 */
package com.dortefen.rn.debug;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dortefen.rn.R;
import com.dortefen.rn.switcher.RNDebugSwitcher;

/**
 * RN调试通知服务
 */
public class DevHelperService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        showNotification(this);
    }

    public void showNotification(Context context) {
        // Outside debug mode it returns before startForeground, so the service never enters the
        // foreground.
        if (!RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and update a single
        // PendingIntent.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "redbox")
                .setSmallIcon(R.drawable.icon_wubarn_error)
                .setContentTitle("WubaRN调试Helper")
                .setContentText("点击重新加载JS页面")
                .setAutoCancel(false)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, DevHelperActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true);
        // From API 26 a notification can only be posted to an existing channel, so the "redbox"
        // channel and its group are created before startForeground. WubaRNDebugSupport creates the
        // same pair.
        if (Build.VERSION.SDK_INT >= 26) {
            mNotifyManager.createNotificationChannelGroup(new NotificationChannelGroup("normalNotification", "常规通知"));
            NotificationChannel channel = new NotificationChannel("redbox", "RN通知", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setGroup("normalNotification");
            mNotifyManager.createNotificationChannel(channel);
        }
        // The id given to startForeground must be nonzero.
        startForeground(0x10, mBuilder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}
