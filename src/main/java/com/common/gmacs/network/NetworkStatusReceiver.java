/*
 * Forwards connectivity broadcasts to one listener on systems below Android 5.0. register
 * subscribes to CONNECTIVITY_ACTION on the given context, and onReceive ignores the intent's
 * extras and recomputes the state with NetworkStatusCompat.isOnline. The listener must be set
 * before broadcasts arrive, since without one the broadcast is only logged.
 */
package com.common.gmacs.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.common.gmacs.core.NetworkStatusListener;
import com.dortefen.wchat.api.utils.LogUtil;

/**
 * 网络连接状态接收器。用于版本小于Android 5.0（lollipop）的系统
 */

public class NetworkStatusReceiver extends BroadcastReceiver {

    /**
     * Only one listener is held; each setBroadcastListener call replaces the previous one.
     */
    private NetworkStatusListener broadcastListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean connected;
        LogUtil.log(NetworkStatusCompat.TAG,"onReceive#action="+action);
        // Any other action is logged and ignored.
        if (TextUtils.equals(action,ConnectivityManager.CONNECTIVITY_ACTION))
        {
            if (broadcastListener != null)
            {
                connected = NetworkStatusCompat.isOnline(context);
                broadcastListener.onNetworkStatusChanged(connected);
            }
        }


    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络状态改变广播
        context.registerReceiver(this, filter);
    }

    public void setBroadcastListener(NetworkStatusListener listener) {
        this.broadcastListener = listener;
    }
}
