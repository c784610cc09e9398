package com.dortefen.wmda.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: 采集开关，保存在本地配置中，refreshConfig时重新读取
 */
public class CollectSwitch {

    private static final String SP_NAME = "wmda_collect_switch";
    private static final String KEY_ENABLED = "collect_enabled";
    private static final String KEY_CIRCLE_SELECT = "circle_select_enabled";

    private static volatile CollectSwitch instance;

    private SharedPreferences preferences;
    private volatile Config config = new Config(true, false);

    private CollectSwitch() {
    }

    public static CollectSwitch getInstance() {
        if (instance == null) {
            synchronized (CollectSwitch.class) {
                if (instance == null) {
                    instance = new CollectSwitch();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        refreshConfig();
    }

    public void refreshConfig() {
        if (preferences != null) {
            config = new Config(preferences.getBoolean(KEY_ENABLED, true),
                    preferences.getBoolean(KEY_CIRCLE_SELECT, false));
        }
    }

    public Config getConfig() {
        return config;
    }

    /**
     * 是否采集
     */
    public boolean isEnabled() {
        return config.isEnabled();
    }

    public static class Config {
        private final boolean enabled;
        private final boolean circleSelectEnabled;

        Config(boolean enabled, boolean circleSelectEnabled) {
            this.enabled = enabled;
            this.circleSelectEnabled = circleSelectEnabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isCircleSelectEnabled() {
            return circleSelectEnabled;
        }
    }
}
