package com.dortefen.xxzl.xznet;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 请求体，由CallServerXZInterceptor写入连接
 */
public abstract class XZRequestBody {
    public abstract MediaType contentType();

    /** -1表示长度未知 */
    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(OutputStream sink) throws IOException;

    /** 按contentType里的charset编码，没有时用UTF-8并补上charset */
    public static XZRequestBody create(MediaType contentType, String content) {
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            charset = contentType.charset(null);
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }
        return create(contentType, content.getBytes(charset));
    }

    public static XZRequestBody create(final MediaType contentType, final byte[] content) {
        if (content == null) throw new NullPointerException("content == null");
        return new XZRequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(OutputStream sink) throws IOException {
                sink.write(content);
            }
        };
    }
}
