package com.dortefen.certify.util;

import com.google.gson.Gson;

/**
 * 对象转 JSON 字符串
 */
public class JsonUtils {

    public static String ObjecttoJson(Object object) {
        return new Gson().toJson(object);
    }
}
