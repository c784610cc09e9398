/*
 * Adapts OkHttp's Callback to two simpler hooks, onSuccess with the body text and onFail with a
 * code and message. When created for the main thread, each outcome is posted through a Handler on
 * the main looper; otherwise the hooks run on OkHttp's callback thread. A transport failure maps
 * to code -1000 with a readable message, and a non-2xx response maps to its HTTP status code.
 */
package com.dortefen.lbg.meeting.lib.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ResponseCallback implements Callback {

    /**
     * Null means the hooks run directly on the thread OkHttp uses for the callback.
     */
    private Handler mHandler;

    public static final int HTTP_STATUS_CODE_ONFAILURE = -1000;


    public ResponseCallback() {
        this(true);
    }

    public ResponseCallback(boolean inMainThread) {
        mHandler = inMainThread ? new Handler(Looper.getMainLooper()) : null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A timeout gives the timeout text, a connect or unknown-host error gives the connection
        // text, and anything else keeps the unknown text; a SocketTimeoutException is neither a
        // ConnectException nor an UnknownHostException, so at most one override applies.
        String message = "未知";
        if (e instanceof SocketTimeoutException) {
            //判断超时异常
            message = "请求超时";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //断网 连接异常
            message = "网络连接失败，请检查您的网络状况";
        }
        final String failMessage = message;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                onFail(HTTP_STATUS_CODE_ONFAILURE, failMessage);
            }
        };

        if (mHandler != null) {
            mHandler.post(
                    runnable
            );
        } else {
            runnable.run();
        }
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body is read here on the OkHttp thread before posting, so the main thread only
            // receives the finished string.
            final String responseBody = response.body().string();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.d("ResponseCallback", "onResponse onSuccess, body:" + responseBody + ", code:" + response.code() + ", message:" + response.message());
                    onSuccess(responseBody);
                }
            };
            if (mHandler != null) {
                mHandler.post(runnable);
            } else {
                runnable.run();
            }
        } else {
            // The body is closed before the failure is handed on, since the failure path never
            // reads it.
            response.body().close();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.d("ResponseCallback", "onResponse onFail, code:" + response.code() + ", message:" + response.message());
                    // The code passed on is the HTTP status, for example 404, with a fixed failure
                    // text.
                    onFail(response.code(), "访问失败");
                }
            };
            if (mHandler != null) {
                mHandler.post(runnable);
            } else {
                runnable.run();
            }
        }
    }

    public abstract void onSuccess(String response);

    public void onFail(int errorCode, String message) {
    }
}
