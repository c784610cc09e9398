package com.dortefen.loginsdk.base.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础模块的一个网络请求，交给 {@link NetBridge} 注入的实现发出
 */
public class RequestBuilder {

    public interface Callback {
        void onSuccess(String response);

        void onError(Exception e);
    }

    private final String url;
    private final boolean post;
    private final Map<String, String> headerParams = new HashMap<>();
    private final Map<String, String> bodyParams = new HashMap<>();
    private final Map<String, String> urlParams = new HashMap<>();
    private Callback callback;

    public RequestBuilder(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public String url() {
        return url;
    }

    public boolean isPost() {
        return post;
    }

    public Map<String, String> getHeaderParams() {
        return headerParams;
    }

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Callback getCallback() {
        return callback;
    }
}
