package com.dortefen.xxzl.xznet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * multipart 请求体，各部分以boundary分隔
 */
public final class MultipartBody extends XZRequestBody {
    public static final MediaType MIXED = MediaType.get("multipart/mixed");
    public static final MediaType FORM = MediaType.get("multipart/form-data");

    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] DASHDASH = {'-', '-'};

    private final String boundary;
    private final MediaType contentType;
    private final List<Part> parts;
    private byte[] encoded;

    MultipartBody(String boundary, MediaType type, List<Part> parts) {
        this.boundary = boundary;
        this.contentType = MediaType.get(type + "; boundary=" + boundary);
        this.parts = new ArrayList<>(parts);
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() throws IOException {
        return encoded().length;
    }

    @Override
    public void writeTo(OutputStream sink) throws IOException {
        sink.write(encoded());
    }

    private byte[] encoded() throws IOException {
        if (encoded == null) {
            byte[] boundaryBytes = boundary.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Part part : parts) {
                out.write(DASHDASH);
                out.write(boundaryBytes);
                out.write(CRLF);
                out.write(("Content-Disposition: " + part.disposition).getBytes(StandardCharsets.UTF_8));
                out.write(CRLF);
                MediaType partType = part.body.contentType();
                if (partType != null) {
                    out.write(("Content-Type: " + partType).getBytes(StandardCharsets.UTF_8));
                    out.write(CRLF);
                }
                out.write(CRLF);
                part.body.writeTo(out);
                out.write(CRLF);
            }
            out.write(DASHDASH);
            out.write(boundaryBytes);
            out.write(DASHDASH);
            out.write(CRLF);
            encoded = out.toByteArray();
        }
        return encoded;
    }

    static final class Part {
        final String disposition;
        final XZRequestBody body;

        Part(String disposition, XZRequestBody body) {
            this.disposition = disposition;
            this.body = body;
        }
    }

    public static final class Builder {
        private final String boundary = UUID.randomUUID().toString();
        private MediaType type = MIXED;
        private final List<Part> parts = new ArrayList<>();

        public Builder setType(MediaType type) {
            if (type == null) throw new NullPointerException("type == null");
            if (!"multipart".equals(type.type())) {
                throw new IllegalArgumentException("multipart != " + type);
            }
            this.type = type;
            return this;
        }

        public Builder addFormDataPart(String name, String value) {
            if (name == null) throw new NullPointerException("name == null");
            StringBuilder disposition = new StringBuilder("form-data; name=");
            appendQuotedString(disposition, name);
            parts.add(new Part(disposition.toString(), XZRequestBody.create(null, value)));
            return this;
        }

        private static void appendQuotedString(StringBuilder target, String key) {
            target.append('"');
            for (int i = 0; i < key.length(); i++) {
                char ch = key.charAt(i);
                switch (ch) {
                    case '\n': target.append("%0A"); break;
                    case '\r': target.append("%0D"); break;
                    case '"': target.append("%22"); break;
                    default: target.append(ch); break;
                }
            }
            target.append('"');
        }

        public MultipartBody build() {
            if (parts.isEmpty()) throw new IllegalStateException("Multipart body must have at least one part.");
            return new MultipartBody(boundary, type, parts);
        }
    }
}
