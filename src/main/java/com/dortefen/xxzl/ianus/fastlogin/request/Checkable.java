package com.dortefen.xxzl.ianus.fastlogin.request;

import org.json.JSONObject;

/**
 * 请求结束后回调；json为解析出的响应，失败时为null
 */
public interface Checkable {
    void onResponse(RequestTask req, Response reply, JSONObject json);
}
