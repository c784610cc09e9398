package com.dortefen.xxzl.xznet;

import java.io.Closeable;

/**
 * 一个HTTP响应；响应体只能读一次
 */
public final class XZResponse implements Closeable {
    final XZRequest request;
    final int code;
    final String message;
    final Headers headers;
    final XZResponseBody body;

    XZResponse(Builder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = builder.headers.build();
        this.body = builder.body;
    }

    public XZRequest request() {
        return request;
    }

    public int code() {
        return code;
    }

    /** 状态码在[200..300)之间 */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String message() {
        return message;
    }

    public Headers headers() {
        return headers;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public XZResponseBody body() {
        return body;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public void close() {
        if (body == null) {
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        }
        body.close();
    }

    public static class Builder {
        XZRequest request;
        int code = -1;
        String message;
        Headers.Builder headers;
        XZResponseBody body;

        public Builder() {
            headers = new Headers.Builder();
        }

        Builder(XZResponse response) {
            this.request = response.request;
            this.code = response.code;
            this.message = response.message;
            this.headers = response.headers.newBuilder();
            this.body = response.body;
        }

        public Builder request(XZRequest request) {
            this.request = request;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder headers(Headers headers) {
            this.headers = headers.newBuilder();
            return this;
        }

        public Builder body(XZResponseBody body) {
            this.body = body;
            return this;
        }

        public XZResponse build() {
            if (request == null) throw new IllegalStateException("request == null");
            if (code < 0) throw new IllegalStateException("code < 0: " + code);
            return new XZResponse(this);
        }
    }
}
