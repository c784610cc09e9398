/*
 * Broadcast receiver that routes three actions to action-log work. A connectivity change is logged
 * and, when there is no active network, cancels the action-log alarm. Boot completion starts the
 * action-log observer, and a custom send action starts sending logs.
 */
package com.dortefen.wbrn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dortefen.actionlog.client.ActionLogUtils;
import com.dortefen.loginsdk.log.LOGGER;

public class PhoneStateReceiver extends BroadcastReceiver {

    private static final String TAG = "PhoneStateReceiver";
    /**
     * Static, so the context from the latest broadcast is kept across receiver instances; each
     * onReceive overwrites it.
     */
    private static Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LOGGER.d(TAG, "onReceive : " + action);

        mContext = context;

        // Any other action gets only the debug log above.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            LOGGER.d(TAG, "Connectivity changed **************");
            connectiveChanged(context);
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            ActionLogUtils.startActionLogObserv(context, 0);
        } else if ("com.dortefen.intent.actionlog.SEND".equals(action)) {
            ActionLogUtils.startSendLog(context);
        }
    }

    private void connectiveChanged(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        // A NullPointerException in this block, such as one from a null ConnectivityManager, is
        // caught and ignored, and the broadcast then has no further effect.
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                LOGGER.d(TAG, "Network Type  = " + networkInfo.getTypeName());
                LOGGER.d(TAG, "Network State = " + networkInfo.getState());
            } else {
                LOGGER.e(TAG, "Network unavailable");
                ActionLogUtils.cancelAlarmObserv(context);

            }
        } catch (NullPointerException neNullPointerException) {
        }
    }
}
