package com.dortefen.xxzl.ianus.fastlogin.request;

/**
 * HTTP响应码和响应体；请求没有发出去时code为-1，error为原因
 */
public class Response {
    public final int code;
    public final String body;
    public final Exception error;

    Response(int code, String body, Exception error) {
        this.code = code;
        this.body = body;
        this.error = error;
    }
}
