package com.dortefen.xxzl.ianus.fastlogin.request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 在后台线程POST表单，结束后交给callback
 */
public class RequestTask extends Thread {
    private static final int TIMEOUT = 10000;

    private final RequestParams params;
    private final ResponseHandler handler;
    Checkable callback;

    public RequestTask(RequestParams params, ResponseHandler handler) {
        super("IanusRequest");
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        Response response;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params.url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.encodeForm().getBytes(StandardCharsets.UTF_8));
            }
            response = handler.read(connection);
        } catch (IOException e) {
            response = new Response(-1, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (callback != null) {
            callback.onResponse(this, response, handler.parse(response));
        }
    }
}
