package com.dortefen.wblog.net;

import com.dortefen.wblog.WLog;
import com.dortefen.wblog.log.AppInfo;
import com.dortefen.wblog.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * wlog的网络请求，在单独的线程里执行；回调code为0时msg为服务端返回内容，否则为出错信息
 */
public class LogReporter {

    private static final String tag = LogReporter.class.getSimpleName();
    private static final int TIMEOUT = 15 * 1000;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 获取开关及需要上传的日志
     */
    public static void reportSdkInfo(final String url, final WLog.LogCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String query = "?pkg=" + encode(AppInfo.packageName) + "&deviceid=" + encode(AppInfo.getDeviceId());
                request(url + query, "GET", null, null, callback);
            }
        });
    }

    /**
     * 上报用户标识
     */
    public static void reportUserIds(final String url, final String jsonData, final WLog.LogCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("pkg", AppInfo.packageName);
                    body.put("deviceid", AppInfo.getDeviceId());
                    body.put("userids", new JSONArray(jsonData));
                    request(url, "POST", "application/json; charset=utf-8",
                            body.toString().getBytes(StandardCharsets.UTF_8), callback);
                } catch (Exception e) {
                    callback.onLog(-1, e.toString());
                }
            }
        });
    }

    /**
     * 上传日志文件，multipart/form-data
     */
    public static void uploadLogFiles(final String url, final int category, final String logName, final File[] files) {
        if (files == null || files.length == 0) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String boundary = "----wlog" + UUID.randomUUID().toString().replace("-", "");
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try {
                    writeField(body, boundary, "pkg", AppInfo.packageName);
                    writeField(body, boundary, "deviceid", AppInfo.getDeviceId());
                    writeField(body, boundary, "category", String.valueOf(category));
                    writeField(body, boundary, "logname", logName);
                    for (File file : files) {
                        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                                + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                                .getBytes(StandardCharsets.UTF_8));
                        try (InputStream in = new FileInputStream(file)) {
                            copy(in, body);
                        }
                        body.write("\r\n".getBytes(StandardCharsets.UTF_8));
                    }
                    body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    LogUtils.logDebug(tag, "upload error " + e);
                    return;
                }
                request(url, "POST", "multipart/form-data; boundary=" + boundary, body.toByteArray(),
                        new WLog.LogCallback() {
                            @Override
                            public void onLog(int code, String msg) {
                                LogUtils.logDebug(tag, "upload " + logName + " code:" + code + " " + msg);
                            }
                        });
            }
        });
    }

    private static void writeField(OutputStream out, String boundary, String name, String value) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private static void request(String url, String method, String contentType, byte[] body, WLog.LogCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    copy(in, result);
                }
                callback.onLog(0, result.toString("UTF-8"));
            } else {
                callback.onLog(code, connection.getResponseMessage());
            }
        } catch (Exception e) {
            callback.onLog(-1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
