package com.zenvelor.videocache.header;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认不加请求头
 */
public class DefaultHeaderInjector implements HeaderInjector {

    @Override
    public Map<String, String> getHeaders(String url) {
        return new HashMap<>();
    }
}
