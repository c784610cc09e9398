package com.dortefen.wchat.api.utils;

import org.json.JSONObject;

public final class JsonUtil {
    private JsonUtil() {
    }

    /**
     * Unlike JSONObject.optString, a missing key or a JSON null gives the fallback and never the
     * text "null"; a null object gives the fallback too.
     */
    public static String optString(JSONObject object, String key, String fallback) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return fallback;
        }
        return object.optString(key, fallback);
    }
}
