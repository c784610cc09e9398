/*
 * Keeps the network type stored in NetStateManager in step with the device, reading it anew on
 * each broadcast while the manager is enabled and reporting a change only against a type it has
 * already recorded.
 */
package com.dortefen.wmdalite.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.wmdalite.NetworkUtils;
import com.dortefen.wmdalite.core.NetStateManager;

/**
 * 监控网络状态变化并作相应处理的广播接收者<br/>
 * 当网络状态变化时，更新存储在本地的网络类型<br/>
 */
public class NetInfoChangeReceiver extends BroadcastReceiver {
    public NetInfoChangeReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetStateManager.getInstance(context).isEnabled()) {
            return;
        }
        String netType = NetworkUtils.getNetworkType(context);
        // 已记录过网络类型且网络类型发生变化时进行通知
        if (!"".equals(NetStateManager.getInstance(context).getNetType())
                && !TextUtils.equals(netType, NetStateManager.getInstance(context).getNetType())) {
            NetStateManager.getInstance(context).onNetTypeChanged();
        }
        // The type is stored even when no change was reported, so an empty record is filled in
        // without a notification and the next broadcast compares against it.
        NetStateManager.getInstance(context).setNetType(netType);

    }
}
