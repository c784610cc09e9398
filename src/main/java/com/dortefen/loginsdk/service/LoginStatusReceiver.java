/*
 * A broadcast receiver whose onReceive is empty, so every intent delivered to it is dropped
 * without effect.
 */
package com.dortefen.loginsdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录状态接收器
 */
public class LoginStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
