package com.dortefen.xxzl.deviceid;

import android.content.Context;
import android.content.Intent;

import com.dortefen.xxzl.deviceid.utils.DeviceIds;
import com.dortefen.xxzl.deviceid.utils.SharedStore;

/**
 * 设备指纹入口：init在后台服务里上报设备信息、换取设备id；取id时读本地保存的值，还没取到时为空串
 */
public class DeviceIdSDK {
    private static final String SERVICE = "com.dortefen.xxzl.deviceid.HttpService";

    public static void init(Context context, String appKey, String uid) {
        Context app = context.getApplicationContext();
        SharedStore.init(app);
        Intent intent = new Intent();
        intent.setClassName(app, SERVICE);
        intent.putExtra("appKey", appKey);
        intent.putExtra("uid", uid);
        try {
            app.startService(intent);
        } catch (RuntimeException e) {
            // 后台时不允许启动服务，下次init再试
            e.printStackTrace();
        }
    }

    public static String getDeviceId(Context context) {
        SharedStore.init(context.getApplicationContext());
        return DeviceIds.getDeviceId();
    }

    public static String getSmartId(Context context) {
        SharedStore.init(context.getApplicationContext());
        return DeviceIds.getSmartId();
    }
}
