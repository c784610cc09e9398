package com.dortefen.xxzl.ianus.fastlogin.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取连接的响应，并把响应体解析成json
 */
public class ResponseHandler {

    Response read(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buf = new byte[4096];
                for (int n; (n = stream.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
        }
        return new Response(code, out.toString("UTF-8"), null);
    }

    /** 非200或不是json时返回null */
    JSONObject parse(Response response) {
        if (response.code != HttpURLConnection.HTTP_OK || response.body == null) {
            return null;
        }
        try {
            return new JSONObject(response.body);
        } catch (JSONException e) {
            return null;
        }
    }
}
