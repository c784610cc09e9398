package com.dortefen.xxzl.xznet;

/**
 * 一个HTTP请求：地址、方法、头和请求体
 */
public final class XZRequest {
    final HttpUrl url;
    final String method;
    final Headers headers;
    final XZRequestBody body;

    XZRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers.build();
        this.body = builder.body;
    }

    public HttpUrl url() {
        return url;
    }

    public String method() {
        return method;
    }

    public Headers headers() {
        return headers;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public XZRequestBody body() {
        return body;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        HttpUrl url;
        String method;
        Headers.Builder headers;
        XZRequestBody body;

        public Builder() {
            this.method = "GET";
            this.headers = new Headers.Builder();
        }

        Builder(XZRequest request) {
            this.url = request.url;
            this.method = request.method;
            this.body = request.body;
            this.headers = request.headers.newBuilder();
        }

        public Builder url(HttpUrl url) {
            if (url == null) throw new NullPointerException("url == null");
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            if (url == null) throw new NullPointerException("url == null");
            return url(HttpUrl.get(url));
        }

        /** 替换同名的头 */
        public Builder header(String name, String value) {
            headers.set(name, value);
            return this;
        }

        public Builder get() {
            return method("GET", null);
        }

        public Builder post(XZRequestBody body) {
            return method("POST", body);
        }

        /** GET和HEAD不能带请求体，POST和PUT必须带 */
        public Builder method(String method, XZRequestBody body) {
            if (method == null) throw new NullPointerException("method == null");
            if (method.isEmpty()) throw new IllegalArgumentException("method.length() == 0");
            boolean permitsBody = !method.equals("GET") && !method.equals("HEAD");
            if (body != null && !permitsBody) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && (method.equals("POST") || method.equals("PUT"))) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            this.method = method;
            this.body = body;
            return this;
        }

        public XZRequest build() {
            if (url == null) throw new IllegalStateException("url == null");
            return new XZRequest(this);
        }
    }
}
