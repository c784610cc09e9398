/*
 * Forwards to GmacsConfig's two parameter stores through static methods: UserConfigWrapper goes to
 * GmacsConfig.UserConfig and ClientConfigWrapper to GmacsConfig.ClientConfig, each with set,
 * get-with-default and remove, while clear goes to GmacsConfig.clear. Keys are free strings and
 * values are untyped Objects, so a reader must cast what getParam returns to the type that was
 * stored.
 */
package com.soldavik.hychat.entity.wrapper;

import com.soldavik.hychat.util.GmacsConfig;

/**
 * Des：GmacsConfig的包装类
 */
public class GmacsConfigWrapper {

    public static void clear() {
        GmacsConfig.clear();
    }

    public static class UserConfigWrapper {

        /**
         * 将一个键值添加到用户配置中。通过调用{@link #getParam}来获取
         *
         * @param key   key值
         * @param value value值
         */
        public static void setParam(String key, Object value) {
            GmacsConfig.UserConfig.setParam(key, value);
        }

        public static Object getParam(String key, Object defaultValue) {
            return GmacsConfig.UserConfig.getParam(key, defaultValue);
        }


        public static void removeParam(String key) {
            GmacsConfig.UserConfig.removeParam(key);
        }

    }

    public static class ClientConfigWrapper {

        /**
         * A key for the client store; no method here uses it, so callers pass it to setParam or
         * getParam.
         */
        public static final String KEY_PA_FUNCTION_CONFIG = "pa_function_config";

        /**
         * @brief 应用自定义配置
         */
        public static void setParam(String key, Object value) {
            GmacsConfig.ClientConfig.setParam(key, value);
        }

        public static Object getParam(String key, Object defaultvalue) {
            return GmacsConfig.ClientConfig.getParam(key, defaultvalue);
        }

        public static void removeParam(String key) {
            GmacsConfig.ClientConfig.removeParam(key);
        }
    }


}
