/*
 * Keeps the app in the foreground with an ongoing notification while a call session runs.
 * onStartCommand registers the service as the WRTCManager's session-state subscriber and then
 * posts the notification. When the session reports onFinished, the service stops itself. Tapping
 * the notification opens WRTCRoomActivity. onBind returns null, so the service can only be
 * started, not bound.
 */
package com.dortefen.android.wrtckit.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.android.wrtckit.util.WRTCEnvi;

public class ChattingForegroundService extends Service implements WRTCManager.SessionStateSubscriber {

    private Notification notification;

    /**
     * Nothing to do here, because the foreground notification is already posted in onStartCommand.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onFinished() {
        // Stopping the service through an intent for its own class also removes its foreground
        // notification.
        stopService(new Intent(getBaseContext(), ChattingForegroundService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registers before going foreground, so a session that ends right away still reaches
        // onFinished and stops the service.
        WRTCManager.getInstance().setSessionStateSubscriber(this);
        makeForeground();
        // Keeps the default restart behaviour of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    private void makeForeground() {
        Intent notificationIntent = new Intent(this, WRTCRoomActivity.class);
        // Request code 0 and flags 0 are used, so every notification from this service shares the
        // same pending intent.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);

        // The same id names the channel created below and the channel the builder posts to.
        String notificationChannelID = "wrtc_chatting";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建NotificationChannel
            String notificationChannelName = "微聊音视频通话";
            // Minimum importance keeps the ongoing-call notification as unobtrusive as the system
            // allows.
            int notificationChannelImportance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelID, notificationChannelName, notificationChannelImportance);
            // Channel creation is skipped when WRTCEnvi.appContext is null.
            if (WRTCEnvi.appContext != null) {
                NotificationManager notificationManager = (NotificationManager) WRTCEnvi.appContext.getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        notification =
                new NotificationCompat.Builder(this, notificationChannelID)
                        .setContentTitle("正在通话中")
                        .setContentText("点击返回微聊音视频通话")
                        .setSmallIcon(R.drawable.wrtc_ic_to_phone_normal)
                        .setContentIntent(pendingIntent)
                        .build();

        // The notification id comes from the clock and lies between 1 and 10000. For example, a
        // time ending in 12345 gives id 2346.
        startForeground((int) (System.currentTimeMillis() % 10000) + 1, notification);
    }
}
