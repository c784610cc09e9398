// Stand-in for the OPPO (HeyTap) push SDK (not served by a registry): supported on OPPO, realme and
// OnePlus devices; register issues a registerId for this install (kept in the app's preferences),
// or fails with code -2 on an empty key or secret; the notification status follows the app's
// notification setting (0 on, 1 off).
package com.heytap.mcssdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.callback.PushCallback;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private PushCallback callback;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        String maker = Build.MANUFACTURER;
        return "oppo".equalsIgnoreCase(maker) || "realme".equalsIgnoreCase(maker) || "oneplus".equalsIgnoreCase(maker);
    }

    public static String getSDKVersion() {
        return "stub";
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onRegister(-2, "appKey or appSecret is empty");
            return;
        }
        SharedPreferences preferences = this.context.getSharedPreferences("heytap_push_stub", Context.MODE_PRIVATE);
        String registerId = preferences.getString("registerId", null);
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registerId", registerId).apply();
        }
        callback.onRegister(0, registerId);
    }

    public void getNotificationStatus() {
        if (context == null || callback == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        callback.onGetNotificationStatus(0, manager != null && manager.areNotificationsEnabled() ? 0 : 1);
    }
}
