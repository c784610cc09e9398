package com.dortefen.rx.storage.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 对象与json字符串互转
 */
public class JsonHelper {

    private static final Gson GSON = new Gson();

    /**
     * 转换失败返回null
     */
    public static Object convertStringToBean(String json, Class<?> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String convertBeanToString(Object bean) {
        return GSON.toJson(bean);
    }
}
