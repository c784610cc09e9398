// Stand-in for the Getui push SDK (not served by a registry): initialize issues a client id for
// this install (kept in the app's preferences) and hands it to the registered GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> serviceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void initialize(Context context) {
        if (serviceClass == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("getui_stub", Context.MODE_PRIVATE);
        String clientId = preferences.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("cid", clientId).apply();
        }
        try {
            serviceClass.newInstance().onReceiveClientId(context.getApplicationContext(), clientId);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + serviceClass, e);
        }
    }
}
