// Stand-in for the Xiaomi MiPush SDK (not served by a registry): the SDK's PingReceiver, which the app
// registers at start; there is no push connection to keep alive here, so it does nothing.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
