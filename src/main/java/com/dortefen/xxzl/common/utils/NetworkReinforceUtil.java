package com.dortefen.xxzl.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加固后的数据转成请求参数：o 为表单参数的字符串，j 为 JSON 请求体
 */
public class NetworkReinforceUtil {
    public static String oPackDataToNetData(String packData) {
        return packData == null ? "" : packData;
    }

    public static JSONObject jPackDataToNetData(String packData) {
        try {
            return new JSONObject(packData);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
