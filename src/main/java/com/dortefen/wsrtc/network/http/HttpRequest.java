package com.dortefen.wsrtc.network.http;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.wsrtc.util.WLogUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 会议接口的 POST 请求：JSON 请求体，应答 {code, msg, data}，结果回到主线程
 */
public abstract class HttpRequest {
    private static final String TAG = "HttpRequest";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ResultCallback {
        void onSuccess(int code, String msg, Object data);

        void onFail(int httpStatusCode, String message);
    }

    protected abstract String url();

    protected abstract JSONObject body() throws Exception;

    /** 应答的 data 部分，默认原样交出 */
    protected Object parse(JSONObject response) {
        return response.opt("data");
    }

    public void postData(final ResultCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                String message;
                JSONObject response = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url()).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body().toString().getBytes(StandardCharsets.UTF_8));
                    out.close();
                    status = conn.getResponseCode();
                    message = conn.getResponseMessage();
                    if (status == HttpURLConnection.HTTP_OK) {
                        response = new JSONObject(read(conn.getInputStream()));
                    }
                } catch (Exception e) {
                    WLogUtils.e(TAG, "postData -> url : " + url() + ", e : " + e);
                    message = String.valueOf(e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final int code = status;
                final String msg = message;
                final JSONObject result = response;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (result == null) {
                            callback.onFail(code, msg);
                        } else {
                            callback.onSuccess(result.optInt("code", -1), result.optString("msg"), parse(result));
                        }
                    }
                });
            }
        });
    }

    /** 不关心结果的请求 */
    public void exec() {
        postData(null);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toString("UTF-8");
    }

    protected static JSONObject common(com.dortefen.wsrtc.network.CommonBean bean) throws Exception {
        JSONObject json = new JSONObject();
        json.put("rtcAppid", bean.getRTCAppid());
        json.put("imAppid", bean.getImAppid());
        json.put("userId", bean.getUserId());
        json.put("source", bean.getSource());
        json.put("clientType", bean.getClientType());
        json.put("imToken", bean.getImToken());
        json.put("biz", bean.getBiz());
        json.put("cateId", bean.getCateId());
        json.put("scene", bean.getScene());
        json.put("roomId", bean.getRoomId());
        json.put("deviceId", bean.getDeviceId());
        json.put("role", bean.getRole());
        json.put("roomExt", bean.getRoomExt());
        return json;
    }
}
