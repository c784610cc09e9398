/*
 * Posts a request through HttpPostReq and turns the response text into an instance of the class
 * given at construction using Gson.
 */
package com.zenvelor.pushrequest.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvelor.pushrequest.http.HttpPostReq;

/**
 * 支持的Post方式的HTTP请求基类，数据解析部分使用Gson。
 */
public class GsonPostReq extends HttpPostReq {

    protected Class<?> targetClass;

    public GsonPostReq(Class<?> clazz, String url) {
        super();
        this.targetClass = clazz;
        this.url = url;
    }

    @Override
    public Object parseData(String result) {
        // A null or empty response yields null instead of reaching Gson.
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            return gson.fromJson(result , targetClass);
        }
        return null;
    }

}
