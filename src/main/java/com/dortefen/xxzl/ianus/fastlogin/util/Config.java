package com.dortefen.xxzl.ianus.fastlogin.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 运营商SDK的配置：移动的appId/appKey取自宿主应用的meta-data
 */
public class Config {
    public static final int MODE_SDK = 0;
    public static final int MODE_NO_SDK = 1;

    public static final String META_MOBILE_APP_ID = "ianus_mobile_app_id";
    public static final String META_MOBILE_APP_KEY = "ianus_mobile_app_key";

    private static final Config INSTANCE = new Config();

    private int mode = MODE_SDK;
    private String mobileAppId;
    private String mobileAppKey;
    private String appVersion = "";
    private String storeId = "";

    public static Config getInstance() {
        return INSTANCE;
    }

    /**
     * 没有打包移动SDK时为MODE_NO_SDK
     */
    public synchronized void init(Context context) {
        try {
            Class.forName("com.cmic.sso.sdk.auth.AuthnHelper");
            mode = MODE_SDK;
        } catch (ClassNotFoundException e) {
            mode = MODE_NO_SDK;
        }
        storeId = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            appVersion = pm.getPackageInfo(storeId, 0).versionName;
            ApplicationInfo info = pm.getApplicationInfo(storeId, PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                mobileAppId = meta.get(META_MOBILE_APP_ID) == null ? null : String.valueOf(meta.get(META_MOBILE_APP_ID));
                mobileAppKey = meta.getString(META_MOBILE_APP_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public int getMode() {
        return mode;
    }

    public String getMobileAppId() {
        return mobileAppId;
    }

    public String getMobileAppKey() {
        return mobileAppKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getStoreId() {
        return storeId;
    }
}
