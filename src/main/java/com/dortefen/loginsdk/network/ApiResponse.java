package com.dortefen.loginsdk.network;

import okhttp3.Headers;

/**
 * {@link WubaHttpClient#executeRequest(ApiRequest)} 的结果；传输失败时 statusCode 为 -888
 */
public class ApiResponse {

    public int statusCode;

    public Headers headers;

    public String body;

    public String message;

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
