/*
 * Honor counterpart of HmsPushService: after the superclass handles each callback, it logs
 * received data messages and forwards each new token to PushCenter under the type "honor".
 */
package com.dortefen.wbpush.suppliers.honor;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.PLog;

import wp_surety.PushCenter;

public class HonorPushService extends HonorMessageService {
    @Override
    public final void onMessageReceived(HonorPushDataMsg msg) {
        super.onMessageReceived(msg);
        if (msg != null) {
            PLog.d("Supplier-Honor", LogBuilder.of("onMessageReceived :").append(msg.getData()).toString());
        } else {
            PLog.d("Supplier-Honor", "onMessageReceived :remoteMessage == null ");
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        PLog.d("Supplier-Honor", "onNewToken :" + token);
        // Token forwarding is the only step that reaches the push layer; data messages stop at the
        // log.
        PushCenter.getInstance().onTokenArrive("honor", token, true);
    }

}
