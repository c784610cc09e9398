package com.dortefen.certify.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 认证请求默认使用的 HTTP 客户端
 */
public class HttpClientFactory {

    public static OkHttpClient create() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
