package com.zenvelor.videocache.header;

import java.util.HashMap;
import java.util.Map;

/**
 * 预加载使用的请求头：创建时从主配置复制一份
 */
public class PreloadHeaderInjector implements HeaderInjector {

    private final Map<String, String> headers = new HashMap<>();

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    @Override
    public Map<String, String> getHeaders(String url) {
        return new HashMap<>(headers);
    }
}
