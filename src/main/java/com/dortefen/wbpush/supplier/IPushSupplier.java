package com.dortefen.wbpush.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.wbpush.PushConfig;

/**
 * 一个推送通道（厂商Push）
 */
public interface IPushSupplier {
    void initPush(Context context, PushConfig config);

    void onGetDeviceID(Context context, PushConfig config);

    boolean onIntentArrived(Activity activity, Intent intent);

    void onConnectService(Activity activity);

    void onPermissionsGranted(Context context);

    String getPushType();

    void onPrivacyGrant(Context context, boolean isGrant);
}
