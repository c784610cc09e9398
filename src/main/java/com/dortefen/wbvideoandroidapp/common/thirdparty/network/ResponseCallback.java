/*
 * Adapts OkHttp's Callback into two hooks: onSuccess with the body text, and onFail with a code
 * and a message. Network errors are mapped to a short message and the code -1000. A non-successful
 * HTTP status closes the response and reports the real status code. Each outcome is either posted
 * to the main thread or run directly on OkHttp's thread, depending on the constructor flag.
 */
package com.dortefen.wbvideoandroidapp.common.thirdparty.network;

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
    private Handler mHandler;

    /**
     * The value is negative, so it can never be confused with a real HTTP status code.
     */
    public static final int HTTP_STATUS_CODE_ONFAILURE = -1000;

    public ResponseCallback() {
        this(true);
    }

    public ResponseCallback(boolean inMainThreadCallback) {
        // A null handler means the callbacks run on the thread OkHttp calls from.
        mHandler = !inMainThreadCallback ? null : new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        final String outFailMsg;
        if (e instanceof SocketTimeoutException) {
            outFailMsg = "请求超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            outFailMsg = "网络连接失败，请检查您的网络状况";
        } else {
            outFailMsg = "未知";
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                onFail(HTTP_STATUS_CODE_ONFAILURE, outFailMsg);
            }
        };

        if (mHandler != null) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body is read here on the network thread because string() does blocking I/O and
            // consumes the body, so it can only be read once.
            final String response_body = response.body().string();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.d("ResponseCallback", "onResponse onSuccess, " + "body:" + response_body + ", code:" + response.code() + ", message:" + response.message());
                    onSuccess(response_body);
                }
            };
            if (mHandler != null) {
                mHandler.post(runnable);
            } else {
                runnable.run();
            }
        } else {
            // The body is never read on this path, so closing the response releases its
            // connection. The code and message stay readable after the close.
            response.close();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.d("ResponseCallback", "onResponse onFail, code:" + response.code() + ", message:" + response.message());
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

    public abstract void onSuccess(String body);

    /**
     * The default does nothing, so subclasses override it only when they need to handle failures.
     */
    public void onFail(int HttpStatusCode, String message) {

    }
}
