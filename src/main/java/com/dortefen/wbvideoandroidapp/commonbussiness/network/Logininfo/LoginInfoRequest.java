/*
 * Sends a request to a URL given by the caller, with a Cookie header also given by the caller, and
 * returns the response body unchanged as a string; no parameters are added here.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network.Logininfo;

import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

import java.util.HashMap;
import java.util.Map;

public class LoginInfoRequest extends BaseRequestAsyncService<String> {

    private final static String KEY_COOKIE = "Cookie";

    private String cookie;
    private String url;

    public LoginInfoRequest(String url, String cookie) {
        this.url = url;
        this.cookie = cookie;
    }

    @Override
    protected Map<String, String> appendHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_COOKIE, cookie);
        return map;
    }

    @Override
    protected String crateUrl() {
        return url;
    }

    @Override
    protected int getCode(String result) {
        return -1;
    }

    @Override
    protected String getMsg(String result) {
        return result;
    }

    @Override
    protected String parseJson(String json) {
        return json;
    }
}
