package com.telnetor.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程发送HttpRequest(表单参数), 在主线程回调结果; 网络错误时按retryCount重试.
 */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void send(final HttpRequest request, final RequestConfig config, final RequestCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                IOException error = null;
                for (int i = 0; i <= request.getRetryCount(); i++) {
                    try {
                        body = execute(request, config);
                        error = null;
                        break;
                    } catch (IOException e) {
                        error = e;
                    }
                }
                deliver(request, callback, body, error);
            }
        });
    }

    private void deliver(final HttpRequest request, final RequestCallback callback, final String body, final IOException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onFailure(request.getRequestId(), "" + ErrorCode.NETWORK_ERROR.getValue(),
                            ErrorCode.NETWORK_ERROR.getMessage(), null);
                } else {
                    callback.onResponse(request.getRequestId(), body, null);
                }
            }
        });
    }

    private String execute(HttpRequest request, RequestConfig config) throws IOException {
        String query = encode(request.getCommonParams()) + encode(request.getParams());
        if (query.endsWith("&")) {
            query = query.substring(0, query.length() - 1);
        }
        boolean post = !"GET".equalsIgnoreCase(request.getMethod());
        String url = config.resolve(request.getUrl());
        if (!post && query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setRequestMethod(post ? "POST" : "GET");
            if (request.getHeaders() != null) {
                for (NameValuePair header : request.getHeaders()) {
                    connection.setRequestProperty(header.name, String.valueOf(header.value));
                }
            }
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("utf-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("http " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            String text = bytes.toString("utf-8");
            return text.length() == 0 ? null : text;
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(RequestParams params) throws IOException {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (NameValuePair pair : params) {
                builder.append(URLEncoder.encode(pair.name, "utf-8")).append('=')
                        .append(URLEncoder.encode(pair.value == null ? "" : String.valueOf(pair.value), "utf-8")).append('&');
            }
        }
        return builder.toString();
    }
}
