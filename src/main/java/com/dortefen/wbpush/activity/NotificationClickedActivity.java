/*
 * Handles a notification click. It rebuilds a PushMessageModel from the JSON extra
 * "push_message_model" and passes it to MessageDispatcher, but only for the clicked action. It
 * then finishes whether or not that succeeded.
 */
package com.dortefen.wbpush.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

import org.json.JSONObject;

import pushdispatch.MessageDispatcher;

public class NotificationClickedActivity
        extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            PLog.d("NotificationClickedActivity", "NotificationClicked intent:" + intent.toString());
            if ("com.dortefen.wbpush.RECEIVE_NOTIFICATION_CLICKED".equalsIgnoreCase(intent.getAction())) {
                PushMessageModel model = new PushMessageModel();
                String pushMessageModel = intent.getStringExtra("push_message_model");
                // When the extra is missing, an empty model is still dispatched.
                if (pushMessageModel != null) {
                    JSONObject pushMessageModelJson = new JSONObject(pushMessageModel);
                    model.decode(pushMessageModelJson);
                }
                MessageDispatcher.getInstance().dispatchPushMessageModel(this, model);
            }
        } catch (Exception e) {
            // A null intent, bad JSON or a dispatch error is logged here, and the activity still
            // finishes below.
            ExceptionLogger.logException(e, new StringBuilder("NotificationClicked error: "), "NotificationClickedActivity");
        }
        finish();
    }

}
