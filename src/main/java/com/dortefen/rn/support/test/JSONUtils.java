package com.dortefen.rn.support.test;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * json 合并
 */
public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * Copies every key of source into target and returns target: objects present on both sides are
     * merged the same way, any other value of source replaces target's.
     */
    public static JSONObject deepMerge(JSONObject source, JSONObject target) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = source.get(key);
            Object existing = target.opt(key);
            if (value instanceof JSONObject && existing instanceof JSONObject) {
                deepMerge((JSONObject) value, (JSONObject) existing);
            } else {
                target.put(key, value);
            }
        }
        return target;
    }
}
