package com.dortefen.loginsdk.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 票据数组解析：[{"name":..,"value":..,"domain":..}, ...]
 */
public class CookieListParser {

    /**
     * null 数组得到空列表，非对象的元素跳过
     */
    public static ArrayList<CookieBean> parse(JSONArray array) {
        ArrayList<CookieBean> cookies = new ArrayList<>();
        if (array == null) {
            return cookies;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                CookieBean cookie = new CookieBean();
                cookie.decode(item);
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
