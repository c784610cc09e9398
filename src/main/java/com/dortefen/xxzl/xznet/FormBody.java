package com.dortefen.xxzl.xznet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * application/x-www-form-urlencoded 表单
 */
public final class FormBody extends XZRequestBody {
    private static final MediaType CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");

    private final byte[] encoded;

    FormBody(List<String> encodedNames, List<String> encodedValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < encodedNames.size(); i++) {
            if (i > 0) sb.append('&');
            sb.append(encodedNames.get(i)).append('=').append(encodedValues.get(i));
        }
        encoded = sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public long contentLength() {
        return encoded.length;
    }

    @Override
    public void writeTo(OutputStream sink) throws IOException {
        sink.write(encoded);
    }

    public static final class Builder {
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();

        public Builder add(String name, String value) {
            if (name == null) throw new NullPointerException("name == null");
            if (value == null) throw new NullPointerException("value == null");
            names.add(encode(name));
            values.add(encode(value));
            return this;
        }

        private static String encode(String s) {
            try {
                return URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }

        public FormBody build() {
            return new FormBody(names, values);
        }
    }
}
