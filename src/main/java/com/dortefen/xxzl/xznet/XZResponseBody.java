/*
 * Represents an HTTP response body as one InputStream together with its media type and declared
 * length. It offers helpers that read the whole stream into bytes or text. Both helpers read to
 * the end and close the stream, so a second call finds it exhausted or closed. create() wraps an
 * existing array or stream.
 */
package com.dortefen.xxzl.xznet;

import com.dortefen.xxzl.xznet.http.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public abstract class XZResponseBody implements Closeable {

    public abstract MediaType contentType();

    public abstract long contentLength();
    public final byte[] bytes() throws IOException {
        long contentLength = contentLength();
        // A Java array holds at most Integer.MAX_VALUE bytes, so a larger declared length fails
        // before any reading.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
        }


        byte[] bytes;
        try ( InputStream source = source()) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads in 16 KiB chunks until read() reports -1 at end of stream.
            byte[] buf = new byte[16384];
            int bytesRead = -1;
            while ((bytesRead = source.read(buf, 0, buf.length)) != -1) {
                outputStream.write(buf, 0, bytesRead);
            }
            bytes = outputStream.toByteArray();
        }


        // A length of -1 means unknown and is not checked; otherwise, for example, a declared 100
        // with 80 bytes actually read throws.
        if (contentLength != -1 && contentLength != bytes.length) {
            throw new IOException("Content-Length (" + contentLength + ") and stream length ("
                    + bytes.length + ") disagree");
        }
        return bytes;
    }

    public final String string() throws IOException
    {
        char[] buf = new char[4096];   //尺寸为4096个字符
        StringWriter stringWriter = new StringWriter();
        try (InputStreamReader reader = new InputStreamReader(source(), charset())) {
            int len = -1;
            while (-1 != (len = reader.read(buf))) {
                stringWriter.write(buf, 0, len);
            }
        }
        return stringWriter.toString();
    }

    private Charset charset(){
        MediaType contentType = contentType();
        // Without a content type the text is decoded as UTF-8; with one, UTF-8 is passed to
        // MediaType.charset as the fallback.
        return contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
    }

    public abstract InputStream source();


    @Override
    public void close() {
        Util.closeQuietly(source());
    }

    public static XZResponseBody create(MediaType contentType, byte[] content) {
        // The array length becomes the declared length, so bytes() always passes its length check
        // for this body.
        return create(contentType, content.length,new ByteArrayInputStream(content));
    }

    public static com.dortefen.xxzl.xznet.XZResponseBody create(
            final MediaType contentType, final long contentLength, final InputStream content) {
        // Only the stream is checked; a null contentType is allowed and makes string() decode as
        // UTF-8.
        Objects.requireNonNull(content, "source == null");

        return new com.dortefen.xxzl.xznet.XZResponseBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return contentLength;
            }

            @Override
            public InputStream source() {
                return content;
            }
        };
    }
}
