package com.soldavik.video.thirdparty.common.thirdparty.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求（OkHttp）：参数拼在查询串里发 GET，结果在主线程回调
 */
public class NetworkUtil {
    private static final NetworkUtil sInstance = new NetworkUtil();
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private NetworkUtil() {
    }

    public static NetworkUtil getInstance() {
        return sInstance;
    }

    /**
     * 无法解析的地址直接回调 onFail；HTTP 状态非 2xx 也算失败，失败原因为状态码
     */
    public void get(String url, Map<String, String> params, final OkHttpCallback callback) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onFail("bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        callback.onStart();
        mClient.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callback, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    post(callback, false, String.valueOf(e.getMessage()));
                    return;
                }
                if (response.isSuccessful()) {
                    post(callback, true, body);
                } else {
                    post(callback, false, String.valueOf(response.code()));
                }
                response.close();
            }
        });
    }

    private void post(final OkHttpCallback callback, final boolean success, final String text) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(text);
                } else {
                    callback.onFail(text);
                }
            }
        });
    }
}
