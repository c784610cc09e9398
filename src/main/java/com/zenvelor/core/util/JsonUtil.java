package com.zenvelor.core.util;

import com.zenvelor.core.struct.PercentageStruct;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 读取 json 参数：缺省值决定返回的类型
 */
public class JsonUtil {

    /**
     * Returns the value under key converted to the type of defaultValue, or defaultValue when the
     * key is absent, null, or of another kind. Numbers convert between Integer, Long, Float and
     * Double; a String default gets the value's text.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getParameterFromJson(JSONObject json, String key, T defaultValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (defaultValue instanceof String) {
            return (T) String.valueOf(value);
        }
        if (defaultValue instanceof Number) {
            Number number;
            if (value instanceof Number) {
                number = (Number) value;
            } else {
                try {
                    number = Double.valueOf(String.valueOf(value));
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(number.intValue());
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(number.longValue());
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(number.floatValue());
            }
            return (T) Double.valueOf(number.doubleValue());
        }
        if (defaultValue instanceof Boolean) {
            if (value instanceof Boolean) {
                return (T) value;
            }
            return "true".equalsIgnoreCase(String.valueOf(value)) ? (T) Boolean.TRUE
                    : "false".equalsIgnoreCase(String.valueOf(value)) ? (T) Boolean.FALSE : defaultValue;
        }
        if (defaultValue instanceof JSONObject || defaultValue instanceof JSONArray) {
            return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        }
        return defaultValue == null || defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }

    public static boolean hasParameter(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    /**
     * "50%" gives 50 as a percentage, "3000" gives 3000; text that is no number throws
     * NumberFormatException.
     */
    public static PercentageStruct parsePercentage(String text) {
        PercentageStruct struct = new PercentageStruct();
        String trimmed = text.trim();
        struct.isPercentage = trimmed.endsWith("%");
        struct.value = Double.parseDouble(struct.isPercentage ? trimmed.substring(0, trimmed.length() - 1) : trimmed);
        return struct;
    }
}
