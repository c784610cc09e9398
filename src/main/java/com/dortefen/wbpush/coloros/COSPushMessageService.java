/*
 * Receives the three message kinds that the ColorOS push SDK delivers to this service. Each
 * processMessage override first hands the message to the PushService superclass, then writes a
 * debug line with the message's string form under this class's simple name.
 */
package com.dortefen.wbpush.coloros;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.e.d;
import com.dortefen.wbpush.log.PushUtils2;

public class COSPushMessageService extends PushService {
    @Override
    public void processMessage(Context context, com.coloros.mcssdk.e.b commandMessage) {
        super.processMessage(context, commandMessage);
        PushUtils2.logDebug(COSPushMessageService.class.getSimpleName(), "Receive CommandMessage" + commandMessage.toString());
    }

    @Override
    public void processMessage(Context context, com.coloros.mcssdk.e.a_2 appMessage) {
        super.processMessage(context, appMessage);
        PushUtils2.logDebug(COSPushMessageService.class.getSimpleName(), "Receive AppMessage" + appMessage.toString());
    }

    @Override
    public void processMessage(Context context, d sptDataMessage) {
        // Unlike the other two overloads, this one passes the application context to the
        // superclass instead of the context it was given.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        PushUtils2.logDebug(COSPushMessageService.class.getSimpleName(), "Receive SptDataMessage：" + sptDataMessage.toString());
    }
}
