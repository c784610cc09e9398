package com.dortefen.wrtm;

import com.dortefen.wrtm.listener.AsyncHttpListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * JSON posts to the message server, one worker thread, answers on that thread. A status other
 * than 2xx reaches onHttpError with the status; a failure to connect with -1.
 */
public class WRTMHttpEngine {

    private static final WRTMHttpEngine INSTANCE = new WRTMHttpEngine();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static WRTMHttpEngine getInstance() {
        return INSTANCE;
    }

    public void doAsyncPost(final String url, final String json, final AsyncHttpListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) {
                        listener.onHttpError(code, connection.getResponseMessage());
                        return;
                    }
                    listener.onHttpComplete(read(connection.getInputStream()));
                } catch (Exception e) {
                    listener.onHttpError(-1, e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
