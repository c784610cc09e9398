package com.zenvelor.videocache.header;

import java.util.Map;

/**
 * 为向源站发出的请求提供额外的请求头
 */
public interface HeaderInjector {

    Map<String, String> getHeaders(String url);
}
