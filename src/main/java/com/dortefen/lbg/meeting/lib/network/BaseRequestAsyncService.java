/*
 * Runs a request asynchronously through NetworkRequestApi and turns the raw body into a typed
 * result for a RequestResponse. A NetworkOption is built from the subclass hooks, a
 * ResponseCallback wraps the caller's RequestResponse, and OkHttp queues the call. The body is
 * parsed with parseJson, then getCode decides between onSuccess and onFail. Whether those
 * callbacks run on the main thread is set per request by RequestResponse.
 */
package com.dortefen.lbg.meeting.lib.network;

import android.util.Log;

/**
 * 异步请求service基类，运行在异步线程，默认回调在主线程中
 */
public abstract class BaseRequestAsyncService<T> extends BaseRequestService<T> {

    /**
     * Sent to onFail when parseJson returns null, so a null result never reaches onSuccess.
     */
    public static final int HTTP_STATUS_CODE_PARISE_FAIL = -999;
    //登录权限失败
    public static final int RESPONSE_CODE_AUTH_FAIL = 10000;

    protected abstract int getCode(T t);

    protected abstract String getMsg(T t);

    /**
     * Passes the option straight to post; only getData checks for a null url first.
     */
    public void postData(final RequestResponse<T> requestResponse) {
        NetworkOption networkOption = getNetworkOption();
        ResponseCallback responseCallback = getResponseCallback(requestResponse);
        Log.e("-------","networkOption.getUrl()="+networkOption.getUrl());
        NetworkRequestApi.getInstance().post(networkOption, responseCallback);
    }

    public void getData(final RequestResponse<T> requestResponse) {
        NetworkOption networkOption = getNetworkOption();
        ResponseCallback responseCallback = getResponseCallback(requestResponse);
        Log.e("-------","networkOption.getUrl()="+networkOption.getUrl());
        // With a null url getData returns at once and no callback of requestResponse ever fires.
        if(networkOption.getUrl()==null){
           return;
        }
        if(responseCallback == null){
            return;
        }
        NetworkRequestApi.getInstance().get(networkOption, responseCallback);
    }

    private NetworkOption getNetworkOption() {
        return new NetworkOption().url(createUrl()).headers(createHeaders()).params(createParams())
                .encryptionParams(createEncryptionParams()).json(isRequestJson());
    }

    private ResponseCallback getResponseCallback(final RequestResponse<T> requestResponse) {
        // The flag from requestResponse decides whether ResponseCallback posts onSuccess and
        // onFail to the main looper or runs them on the OkHttp thread; with the default true,
        // parseJson below also runs on the main thread.
        ResponseCallback responseCallback = new ResponseCallback(requestResponse.isInMainThreadCallback()) {
            @Override
            public void onSuccess(String response) {
                T t = parseJson(response);
                if (t != null) {
                    int code = getCode(t);
                    if (code == RESPONSE_CODE_AUTH_FAIL) {
                        requestResponse.onFail(RESPONSE_CODE_AUTH_FAIL, "");
                    } else {
                        requestResponse.onSuccess(code, getMsg(t), t);
                    }
                } else {
                    requestResponse.onFail(HTTP_STATUS_CODE_PARISE_FAIL, "解析后的对象为null");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Transport and HTTP errors pass through unchanged, for example -1000 on an
                // IOException or 404 for that status.
                requestResponse.onFail(code, msg);
            }
        };
        return responseCallback;
    }

    public abstract static class RequestResponse<T> {
        private boolean inMainThreadCallback = true;

        public RequestResponse() {
            this(true);
        }

        public RequestResponse(boolean inMainThreadCallback) {
            this.inMainThreadCallback = inMainThreadCallback;
        }

        public boolean isInMainThreadCallback() {
            return inMainThreadCallback;
        }

        public abstract void onSuccess(int code, String msg, T data);

        public void onFail(int code, String msg) {
        }
    }
}
