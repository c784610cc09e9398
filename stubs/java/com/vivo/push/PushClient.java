// Stand-in for the vivo push SDK (not served by a registry): supported on vivo devices; turnOnPush
// issues a regId for this install (kept in the app's preferences) and reports state 0, or 101
// where vivo push is not supported.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public class PushClient {
    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public void initialize() {
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!isSupport()) {
            listener.onStateChanged(101);
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("vivo_push_stub", Context.MODE_PRIVATE);
        if (preferences.getString("regId", null) == null) {
            preferences.edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return context.getSharedPreferences("vivo_push_stub", Context.MODE_PRIVATE).getString("regId", null);
    }
}
