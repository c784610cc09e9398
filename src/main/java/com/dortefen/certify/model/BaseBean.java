package com.dortefen.certify.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 认证接口返回的 JSON 对象：既可由 Gson 解析得到，也可由 JSONObject 构造；toString 还原为 JSON
 */
public abstract class BaseBean extends LinkedHashMap<String, Object> {

    public BaseBean() {
    }

    public BaseBean(JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, json.opt(key));
        }
    }

    public String optString(String key) {
        Object value = get(key);
        if (value == null || value == JSONObject.NULL) {
            return "";
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value).toString();
        }
        return String.valueOf(value);
    }

    public int optInt(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return (int) Double.parseDouble(optString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean optBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(optString(key));
    }

    public int getStatus() {
        return optInt("status");
    }

    public String getMsg() {
        return optString("msg");
    }

    public String getBody() {
        return optString("body");
    }

    @Override
    public String toString() {
        return new JSONObject(this).toString();
    }
}
