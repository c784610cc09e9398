package com.telnetor.sdk.net;

/**
 * 一次网络请求的全部内容, 由Builder组装, 交给RequestManager2发送
 */
public class HttpRequest {

    private String requestId;
    private Object body;
    private String method;
    private String url;
    private RequestParams headers;
    private RequestParams commonParams;
    private RequestParams params;
    private int retryCount;

    public String getRequestId() {
        return requestId;
    }

    public Object getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public RequestParams getHeaders() {
        return headers;
    }

    public RequestParams getCommonParams() {
        return commonParams;
    }

    public RequestParams getParams() {
        return params;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public static class Builder {

        private final HttpRequest request = new HttpRequest();

        public Builder setRequestId(String requestId) {
            request.requestId = requestId;
            return this;
        }

        public Builder setBody(Object body) {
            request.body = body;
            return this;
        }

        public Builder setMethod(String method) {
            request.method = method;
            return this;
        }

        public Builder setUrl(String url, RequestParams headers) {
            request.url = url;
            request.headers = headers;
            return this;
        }

        public Builder setCommonParams(RequestParams commonParams) {
            request.commonParams = commonParams;
            return this;
        }

        public Builder setParams(int retryCount, RequestParams params) {
            request.retryCount = retryCount;
            request.params = params;
            return this;
        }

        /**
         * 每次build得到一个新的请求, 同一个Builder可以重复发送
         */
        public HttpRequest build() {
            HttpRequest copy = new HttpRequest();
            copy.requestId = request.requestId;
            copy.body = request.body;
            copy.method = request.method;
            copy.url = request.url;
            copy.headers = request.headers;
            copy.commonParams = request.commonParams;
            copy.params = request.params;
            copy.retryCount = request.retryCount;
            return copy;
        }
    }
}
