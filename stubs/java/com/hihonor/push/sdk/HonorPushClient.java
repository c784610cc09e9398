// Stand-in for the Honor Push SDK (not served by a registry): after init on an Honor device it
// issues a token for this install (kept in the app's preferences) and reports notifications as
// enabled when the app's notifications are; elsewhere, or before init, it answers a failure.
package com.hihonor.push.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitEnabled) {
        this.context = context.getApplicationContext();
    }

    private boolean isSupport() {
        return context != null && "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (!isSupport()) {
            callback.onFailure(8001002, "not supported or not initialized");
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("honor_push_stub", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
        }
        callback.onSuccess(token);
    }

    public void getNotificationCenterStatus(HonorPushCallback<Boolean> callback) {
        if (!isSupport()) {
            callback.onFailure(8001002, "not supported or not initialized");
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        callback.onSuccess(manager != null && manager.areNotificationsEnabled());
    }
}
