package com.dortefen.rn.config;

import java.util.Map;

/**
 * RN http请求头句柄
 */
public interface IWubaRNHeaderHandler {

    Map<String, String> getCommonHeaders(String url);
}
