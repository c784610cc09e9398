package com.dortefen.xxzl.ianus.s;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

/**
 * 公共工具：设备id、编码，以及服务地址
 */
public class IanusUtils {
    private static final IanusUtils INSTANCE = new IanusUtils();

    private Context context;
    private String storeId;

    public static IanusUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String storeId) {
        this.context = context.getApplicationContext();
        this.storeId = storeId;
        PrefsStore.getInstance(context).saveStoreId(storeId);
    }

    /**
     * 服务地址：取自设置 "ianus.server.url"（系统属性），以 "/" 结尾
     */
    public static String serverUrl() {
        return System.getProperty("ianus.server.url", "https://ianus.example/");
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
