/*
 * Adapts OkHttp's Callback into two simpler hooks: onSuccess with the body string, and onFail with
 * a code and message. The constructor flag decides the thread. With a main-looper Handler each
 * result is posted to the main thread; without one it runs on the thread OkHttp called back on.
 * Transport errors become code -1000 with a message chosen by exception type, and non-2xx
 * responses become their HTTP status.
 */
package com.dortefen.lbg.network;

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
    public static final int HTTP_STATUS_CODE_ONFAILURE = -1000;
    private Handler mHandler ;

    public ResponseCallback() {
        this(true);
    }

    public ResponseCallback(boolean isMainThreadCallback) {
        mHandler = isMainThreadCallback ? new Handler(Looper.getMainLooper()) : null;
    }
    @Override
    public void onFailure(final Call call, final IOException e) {

        final String outFailMsg = getMsgForThrowable(e);
        Runnable callbackRunnable = new Runnable() {
            @Override
            public void run() {
                onFail(HTTP_STATUS_CODE_ONFAILURE, outFailMsg);
            }
        };
        if (mHandler != null) {
            mHandler.post(callbackRunnable);
        } else {
            callbackRunnable.run();
        }
    }

    /**
     * 有Handler时结果抛到主线程回调，否则在请求线程直接回调
     */
    @Override
    public void onResponse(Call call, final Response response) throws IOException {

        if(response.isSuccessful()){
            // The body is read here, on OkHttp's thread and before posting, so the blocking read
            // stays off the main thread. The body can also be consumed only once.
            final String response_body = response.body().string();
            Runnable successRunnable = new Runnable() {
                @Override
                public void run() {
                    Log.d("ResponseCallback", "onResponse onSuccess, body:" + response_body
                            + ", code:" + response.code()
                            + ", message:" + response.message());
                    onSuccess(response_body);
                }
            };

            if (mHandler != null) {
                mHandler.post(successRunnable);
            } else {
                successRunnable.run();
            }
        }else{
            // The response is closed before the failure is delivered. The runnable reads only the
            // code and message, which stay available.
            response.close();
            Runnable failRunnable = new Runnable() {
                @Override
                public void run() {
                    Log.d("ResponseCallback", "onResponse onFail"
                            + ", code:" + response.code()
                            + ", message:" + response.message());
                    onFail(response.code(),"访问失败");
                }
            };
            if (mHandler != null) {
                mHandler.post(failRunnable);
            } else {
                failRunnable.run();
            }
        }
    }

    private String getMsgForThrowable(IOException e) {
        String outFailMsg = "未知";
        // 此处处理网络的异常，并反馈给界面
        if (e instanceof SocketTimeoutException) {
            outFailMsg = "请求超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            outFailMsg = "网络连接失败，请检查您的网络状况";
        }
        return outFailMsg;
    }

    /**
     * 请求成功时回调，线程由构造参数决定
     */
    public abstract void onSuccess(String response);

    /**
     * The default ignores failures; subclasses override this to handle them.
     */
    public void onFail(int errorCode, String errorMsg){
    }

}
