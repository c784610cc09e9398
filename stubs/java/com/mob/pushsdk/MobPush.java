// Stand-in for MobPush (not served by a registry): keeps the app's receivers and, once the privacy
// grant is given, issues a registration id for this install (kept in the app's preferences).
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.UUID;

public class MobPush {
    private static final ArrayList<MobPushReceiver> RECEIVERS = new ArrayList<>();

    public static void addPushReceiverInMain(Context context, MobPushReceiver receiver) {
        RECEIVERS.add(receiver);
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        Context context = MobSDK.getContext();
        if (context == null || !MobSDK.isPolicyGranted()) {
            callback.onCallback(null);
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("mobpush_stub", Context.MODE_PRIVATE);
        String rid = preferences.getString("rid", null);
        if (rid == null) {
            rid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("rid", rid).apply();
        }
        callback.onCallback(rid);
    }
}
