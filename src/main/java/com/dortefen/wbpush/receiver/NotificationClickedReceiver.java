/*
 * Turns a notification-click broadcast into a PushMessageModel and hands it to MessageDispatcher.
 * The model is rebuilt from the JSON string carried in the "push_message_model" extra, and any
 * failure, including malformed JSON, is logged rather than thrown out of onReceive.
 */
package com.dortefen.wbpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

import org.json.JSONObject;

import pushdispatch.MessageDispatcher;

/**
 * 接收点击通知广播
 */
public class NotificationClickedReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            PLog.d("NotificationClickedReceiver", "onReceive intent:" + intent.toString());
            // The action is compared ignoring case, and a broadcast with any other action is
            // dropped without logging beyond the line above.
            if ("com.dortefen.wbpush.RECEIVE_NOTIFICATION_CLICKED".equalsIgnoreCase(intent.getAction())) {

                PushMessageModel pushMessageModel = new PushMessageModel();
                String modelStr = intent.getStringExtra("push_message_model");
                // With no extra, a model with only its default field values is still dispatched,
                // so the click is reported even without a payload.
                if (modelStr != null)
                    pushMessageModel.decode(new JSONObject(modelStr));
                // 分发通知点击事件
                MessageDispatcher.getInstance().dispatchPushMessageModel(context, pushMessageModel);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("onReceive error: "), "NotificationClickedReceiver");
        }
    }
}
