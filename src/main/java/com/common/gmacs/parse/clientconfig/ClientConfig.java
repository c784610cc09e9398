/*
 * Maps the SDK settings pulled from the server into plain fields: parse reads the top-level "data"
 * object and copies the config expiry, the hidden-entrance value and expiry times from the nested
 * "hunter" and "wos" objects.
 */
package com.common.gmacs.parse.clientconfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从服务器拉取的sdk配置
 */
public class ClientConfig {

    public long hunterExpireTime;

    public long configExpireTime;

    public String hiddenEntrance;

    public long fileStoreExpireTime;

    public long videoStoreExpireTime;

    /**
     * Returns null when the text is not valid JSON (the exception is only printed) or has no
     * "data" object. A missing "hunter" or "wos" object leaves its fields at 0, and
     * hunterExpireTime is read from a key named in milliseconds.
     */
    public static ClientConfig parse(String jsonString) {
        JSONObject dataJsonObject = null;
        try {
            dataJsonObject = new JSONObject(jsonString).optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != dataJsonObject) {
            ClientConfig sysConfig = new ClientConfig();
            sysConfig.hiddenEntrance = dataJsonObject.optString("input_extension_button_hidden");
            sysConfig.configExpireTime = dataJsonObject.optLong("config_expire_time");
            JSONObject hunterJsonObject = dataJsonObject.optJSONObject("hunter");
            if (null != hunterJsonObject) {
                sysConfig.hunterExpireTime = hunterJsonObject.optLong("expire_time_ms");
            }

            JSONObject wosJsonObject = dataJsonObject.optJSONObject("wos");
            if (null != wosJsonObject) {
                sysConfig.fileStoreExpireTime = wosJsonObject.optLong("file_store_expire_time");
                sysConfig.videoStoreExpireTime = wosJsonObject.optLong("video_store_expire_time");
            }

            return sysConfig;
        }
        return null;
    }

    /**
     * Only for logging and debugging; every field is printed.
     */
    @Override
    public String toString() {
        return "ClientConfig{" +
                "hunterExpireTime=" + hunterExpireTime +
                ", configExpireTime=" + configExpireTime +
                ", hiddenEntrance='" + hiddenEntrance + '\'' +
                ", fileStoreExpireTime=" + fileStoreExpireTime +
                ", videoStoreExpireTime=" + videoStoreExpireTime +
                '}';
    }
}
