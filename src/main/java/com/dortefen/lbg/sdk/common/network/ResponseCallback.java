/*
 * Adapts OkHttp's Callback into two simpler callbacks. A failure with no response maps to code
 * -1000 with a message chosen by exception type. A non-2xx response maps to its HTTP status, and a
 * 2xx response delivers the body text. Results are posted to the main thread through a Handler
 * when requested, otherwise they run on OkHttp's callback thread.
 */
package com.dortefen.lbg.sdk.common.network;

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
     * 请求未得到响应（网络异常等）时的code
     */
    public static final int HTTP_STATUS_CODE_ONFAILURE = -1000;

    /**
     * Null means results are delivered inline on the thread OkHttp calls back on.
     */
    private Handler mHandler;

    public ResponseCallback() {
        this(true);
    }

    public ResponseCallback(boolean inMainThreadCallback) {
        mHandler = inMainThreadCallback ? new Handler(Looper.getMainLooper()) : null;
    }

    /**
     * 请求失败
     *
     * @param errorCode 网络异常时为-1000，否则为http返回码
     * @param errorMsg  错误信息
     */
    public void onFail(int errorCode, String errorMsg) {
    }

    /**
     * 请求成功
     *
     * @param body 响应内容
     */
    public abstract void onSuccess(String body);

    /**
     * The timeout check comes first; connection and unknown-host errors share one message, and
     * every other IOException is reported as unknown, all with code -1000.
     */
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
            // The body is read here, on OkHttp's thread, before posting, because string() does I/O
            // and consumes the body; the posted runnable only uses the text.
            final String body = response.body().string();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.d("ResponseCallback", "onResponse onSuccess, body:" + body + ", code:" + response.code() + ", message:" + response.message());
                    onSuccess(body);
                }
            };
            if (mHandler != null) {
                mHandler.post(runnable);
            } else {
                runnable.run();
            }
        } else {
            // Closing the body frees the connection; the status code and message stay readable
            // afterwards for the posted failure.
            response.body().close();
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

}
