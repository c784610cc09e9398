/*
 * Builds an HTTP POST request that turns its JSON response into an instance of a caller-chosen
 * class using Gson. The constructors fill in the url, listener and tag fields inherited from
 * HttpPostReq, and parseData is the override that converts the response text.
 */
package com.soldavik.live.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvelor.pushrequest.http.HttpPostReq;
import com.zenvelor.pushrequest.http.HttpReqListener;

public class DataParserPostGenerator extends HttpPostReq {

    /**
     * Class handed to Gson as the target type; the object parseData returns is an instance of it.
     */
    protected Class<?> target;

    public DataParserPostGenerator(Class<?> target, String url, HttpReqListener onHttpReqListener) {
        this.target = target;
        this.url = url;
        this.onHttpReqListener = onHttpReqListener;
    }

    public DataParserPostGenerator(Class<?> target, String url) {
        this.target = target;
        this.url = url;
    }

    public DataParserPostGenerator(Class<?> target, String url, HttpReqListener onHttpReqListener, int tag) {
        this(target, url, onHttpReqListener);
        this.tag = tag;
    }

    @Override
    public Object parseData(String httpResponse) {

        // A null or empty response yields null without reaching Gson.
        if (!TextUtils.isEmpty(httpResponse)) {
            Gson gson = new Gson();
            return gson.fromJson(httpResponse, target);
        }

        return null;
    }
}
