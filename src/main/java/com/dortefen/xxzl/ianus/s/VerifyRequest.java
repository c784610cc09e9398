package com.dortefen.xxzl.ianus.s;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.FormBody;
import com.dortefen.xxzl.xznet.XZHttpClient;
import com.dortefen.xxzl.xznet.XZRequest;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向校验服务POST表单，在主线程交回json；网络或格式错误时code为-1
 */
public class VerifyRequest {
    public static final int CODE_NETWORK_ERROR = -1;

    private static final XZHttpClient CLIENT = new XZHttpClient();

    public interface VerifyCallback {
        void onResult(int code, String msg, String token, boolean vCodeLogin, String storedPhone);
    }

    interface JsonCallback {
        void onResult(JSONObject json);
    }

    static void post(String path, Map<String, String> form, final JsonCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        XZRequest request = new XZRequest.Builder().url(IanusUtils.serverUrl() + path).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, XZResponse response) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.body().string());
                } catch (IOException | JSONException ignored) {
                }
                deliver(json);
            }

            private void deliver(JSONObject json) {
                final JSONObject result = json != null ? json : error();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    private static JSONObject error() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", CODE_NETWORK_ERROR).put("msg", "网络异常");
        } catch (JSONException ignored) {
        }
        return json;
    }
}
