/*
 * Forwards a received broadcast to OfflineAlertActivity by copying every extra of the broadcast
 * into a new activity intent and starting it.
 */
package com.dortefen.loginsdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.loginsdk.activity.OfflineAlertActivity;

/**
 * 收到广播后启动OfflineAlertActivity
 */
public class OfflineAlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent newIntent) {
        // 在这里将data传递给Activity
        Bundle bundle = newIntent.getExtras();
        Intent alertIntent = new Intent(context, OfflineAlertActivity.class);
        alertIntent.putExtras(bundle);
        // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start
        // the activity from it.
        alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(alertIntent);
    }
}
