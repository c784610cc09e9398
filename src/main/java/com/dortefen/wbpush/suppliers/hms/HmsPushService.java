/*
 * Huawei push service. Every override calls the superclass first, and some add logging of received
 * data and token errors. Each new token is forwarded to PushCenter under the type "hw". Message
 * payloads are only logged here and are not passed on to the push client.
 */
package com.dortefen.wbpush.suppliers.hms;

import android.content.Intent;
import android.os.IBinder;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.PLog;

import wp_surety.PushCenter;

public class HmsPushService extends HmsMessageService {

    @Override
    public final IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage != null) {
            PLog.d("Supplier-Huawei", LogBuilder.of("onMessageReceived :").append(remoteMessage.getData()).toString());
        } else {
            PLog.d("Supplier-Huawei", "onMessageReceived :remoteMessage == null ");
        }
    }

    @Override
    public final void onMessageSent(String sendId) {
        super.onMessageSent(sendId);
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        PLog.d("Supplier-Huawei", "onNewToken :" + token);
        // The "hw" key identifies Huawei tokens to PushCenter, as "honor" does in
        // HonorPushService.
        PushCenter.getInstance().onTokenArrive("hw", token, true);
    }

    @Override
    public final void onSendError(String sendId, Exception exception) {
        super.onSendError(sendId, exception);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onTokenError(Exception exception) {
        super.onTokenError(exception);
        PLog.d("Supplier-Huawei", LogBuilder.of("onTokenError :").append(exception.toString()).toString());
    }
}
