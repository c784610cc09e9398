package com.dortefen.xxzl.xznet.http;

import com.dortefen.xxzl.xznet.MediaType;
import com.dortefen.xxzl.xznet.XZResponseBody;

import java.io.InputStream;

/**
 * 连接返回的响应体
 */
public final class RealResponseBody extends XZResponseBody {
    private final String contentTypeString;
    private final long contentLength;
    private final InputStream source;

    public RealResponseBody(String contentTypeString, long contentLength, InputStream source) {
        this.contentTypeString = contentTypeString;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        return contentTypeString != null ? MediaType.parse(contentTypeString) : null;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public InputStream source() {
        return source;
    }
}
