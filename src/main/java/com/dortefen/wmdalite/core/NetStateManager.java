package com.dortefen.wmdalite.core;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Process;

import com.dortefen.wmdalite.api.WmdaLiteAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地记录的网络类型，网络类型变化时上报一条网络变化事件
 */
public class NetStateManager {

    private static final String SP_NAME = "wmdalite_net_state";
    private static final String KEY_NET_TYPE = "net_type";
    private static final String EVENT_NET_CHANGED = "net_changed";

    private static volatile NetStateManager instance;

    private final Context context;
    private final SharedPreferences preferences;

    private NetStateManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static NetStateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetStateManager.class) {
                if (instance == null) {
                    instance = new NetStateManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 读取网络类型需要ACCESS_NETWORK_STATE权限
     */
    public boolean isEnabled() {
        return context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public String getNetType() {
        return preferences.getString(KEY_NET_TYPE, "");
    }

    public void setNetType(String netType) {
        preferences.edit().putString(KEY_NET_TYPE, netType).apply();
    }

    public void onNetTypeChanged() {
        Map<String, String> params = new HashMap<>();
        params.put("from", getNetType());
        WmdaLiteAPI.trackEvent(context, EVENT_NET_CHANGED, params);
    }
}
