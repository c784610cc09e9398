package com.zenvelor.pusher.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播：把当前网络类型 (wifi / mobile / none) 交给监听
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetContentListener {
        void netContent(String net);
    }

    private NetContentListener netContentListener;

    public void setNetContentListener(NetContentListener listener) {
        this.netContentListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (netContentListener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        String net;
        if (info == null || !info.isConnected()) {
            net = "none";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            net = "wifi";
        } else {
            net = "mobile";
        }
        netContentListener.netContent(net);
    }
}
