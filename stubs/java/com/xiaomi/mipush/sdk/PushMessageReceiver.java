// Stand-in for the Xiaomi MiPush SDK (not served by a registry): the app's receiver base class. The
// stand-in MiPushClient broadcasts "com.xiaomi.mipush.RECEIVE_MESSAGE" to the app, and onReceive
// hands the command result or message to the matching callback.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_TYPE = "mipush_type";
    static final String EXTRA_PAYLOAD = "mipush_payload";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        Object payload = intent.getSerializableExtra(EXTRA_PAYLOAD);
        if ("register".equals(type)) {
            onReceiveRegisterResult(context, (MiPushCommandMessage) payload);
        } else if ("command".equals(type)) {
            onCommandResult(context, (MiPushCommandMessage) payload);
        } else if ("passthrough".equals(type)) {
            onReceivePassThroughMessage(context, (MiPushMessage) payload);
        } else if ("arrived".equals(type)) {
            onNotificationMessageArrived(context, (MiPushMessage) payload);
        } else if ("clicked".equals(type)) {
            onNotificationMessageClicked(context, (MiPushMessage) payload);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
