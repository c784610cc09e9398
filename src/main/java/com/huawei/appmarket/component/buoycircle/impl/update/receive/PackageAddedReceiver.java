/*
 * Listens for package-added broadcasts. When the added package is com.huawei.appmarket, it sends
 * the Handler given at construction a message with what 103 and a Bundle holding status 2 and that
 * package name.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class PackageAddedReceiver extends BroadcastReceiver {
    private Handler handler;

    public PackageAddedReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
            return;
        }
        String dataString = intent.getDataString();
        // The data string has the form "package:<package name>"
        if (dataString == null || dataString.length() <= 8
                || !"com.huawei.appmarket".equals(dataString.substring(8))) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("status", 2);
        bundle.putString("packagename", "com.huawei.appmarket");
        // With a null handler, the broadcast is dropped.
        if (handler != null) {
            Message msg = new Message();
            msg.what = 103;
            msg.obj = bundle;
            handler.sendMessage(msg);
        }
    }
}
