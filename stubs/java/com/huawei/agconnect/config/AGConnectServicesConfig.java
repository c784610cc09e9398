// Stand-in for Huawei AppGallery Connect config (not served by a registry): "client/app_id" is read
// from the app's "com.huawei.hms.client.appid" meta-data ("appid=..." or the bare id).
package com.huawei.agconnect.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    public String getString(String path) {
        if (!"client/app_id".equals(path)) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("com.huawei.hms.client.appid");
            if (value == null) {
                return null;
            }
            String text = String.valueOf(value);
            return text.startsWith("appid=") ? text.substring("appid=".length()) : text;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
