package com.dortefen.xxzl.xznet.connection;

import com.dortefen.xxzl.xznet.MediaType;
import com.dortefen.xxzl.xznet.XZInterceptor;
import com.dortefen.xxzl.xznet.XZRequest;
import com.dortefen.xxzl.xznet.XZRequestBody;

import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;

/**
 * 把应用的请求补成网络请求：Content-Type、Content-Length 和 User-Agent
 */
public final class BridgeInterceptor implements XZInterceptor {

    @Override
    public XZResponse intercept(Chain chain) throws IOException {
        XZRequest userRequest = chain.request();
        XZRequest.Builder requestBuilder = userRequest.newBuilder();

        XZRequestBody body = userRequest.body();
        if (body != null) {
            MediaType contentType = body.contentType();
            if (contentType != null) {
                requestBuilder.header("Content-Type", contentType.toString());
            }
            long contentLength = body.contentLength();
            if (contentLength != -1) {
                requestBuilder.header("Content-Length", Long.toString(contentLength));
            }
        }

        if (userRequest.header("User-Agent") == null) {
            requestBuilder.header("User-Agent", Version.userAgent());
        }

        return chain.proceed(requestBuilder.build());
    }
}
