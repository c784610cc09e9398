// Stand-in for the Xiaomi MiPush SDK (not served by a registry): registration issues a regId for
// this install (kept in the app's preferences) and broadcasts the "register" result to the app's
// PushMessageReceiver; an empty app id or key fails with a non-zero result code. sendPassThrough is the
// vendor's side of a send (its server and the phone's push service): a pass-through message for a regId
// registered in this process goes to that app's receiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    /** the installs registered in this process, by regId */
    private static final Map<String, Context> INSTALLS = new ConcurrentHashMap<>();

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage result;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            result = new MiPushCommandMessage(COMMAND_REGISTER, 70000002L, "invalid app id or key", Collections.<String>emptyList());
        } else {
            result = new MiPushCommandMessage(COMMAND_REGISTER, 0L, null, Collections.singletonList(getRegId(context)));
            INSTALLS.put(getRegId(context), context.getApplicationContext());
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_TYPE, "register");
        intent.putExtra(PushMessageReceiver.EXTRA_PAYLOAD, result);
        context.sendBroadcast(intent);
    }

    /** Hands the message to the receiver of the app that registered the regId; false when none here did. */
    public static boolean sendPassThrough(String regId, MiPushMessage message) {
        Context context = INSTALLS.get(regId);
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_TYPE, "passthrough");
        intent.putExtra(PushMessageReceiver.EXTRA_PAYLOAD, message);
        context.sendBroadcast(intent);
        return true;
    }

    public static String getRegId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mipush_stub", Context.MODE_PRIVATE);
        String regId = preferences.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("regId", regId).apply();
        }
        return regId;
    }
}
