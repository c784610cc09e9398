package com.dortefen.xxzl.common.network.network;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * JSON 的每个字段作为 multipart/form-data 的一个表单项
 */
public class JsonParams {
    private final JSONObject json;
    private String boundary = "";

    public JsonParams(JSONObject json) {
        this.json = json;
    }

    public void setBoundary(String boundary) {
        this.boundary = boundary;
    }

    public void writeTo(OutputStream output) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                sb.append("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(key).append("\"\r\n\r\n")
                        .append(json.opt(key)).append("\r\n");
            }
        }
        sb.append("--").append(boundary).append("--\r\n");
        output.write(sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
