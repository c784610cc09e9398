package com.dortefen.wmda.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: A/B实验信息，随事件上报；save/refresh在主进程写入、读取本地配置
 */
public class AbTestManager {

    private static final String SP_NAME = "wmda_abtest";
    private static final String KEY_AB_INFO = "ab_info";

    private static volatile AbTestManager instance;

    private SharedPreferences preferences;
    private volatile String abTestInfo = "";

    private AbTestManager() {
    }

    public static AbTestManager getInstance() {
        if (instance == null) {
            synchronized (AbTestManager.class) {
                if (instance == null) {
                    instance = new AbTestManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        refresh();
    }

    public String getAbTestInfo() {
        return abTestInfo;
    }

    public void refresh() {
        if (preferences != null) {
            abTestInfo = preferences.getString(KEY_AB_INFO, "");
        }
    }

    public void save() {
        if (preferences != null) {
            preferences.edit().putString(KEY_AB_INFO, abTestInfo).apply();
        }
    }
}
