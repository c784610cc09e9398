package com.dortefen.loginsdk.model;

import java.util.Map;

/**
 * 在请求参数全部填好后再改动它们，如加上滑块验证的结果
 */
public interface ParamsInterceptor {

    void intercept(Map<String, String> params);
}
