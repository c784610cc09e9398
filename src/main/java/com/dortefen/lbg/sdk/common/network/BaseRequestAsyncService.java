/*
 * Sends a request asynchronously through the shared NetworkRequestApi and turns the response text
 * into a typed result for a caller's RequestResponse. getData and postData build a NetworkOption
 * from the subclass's create hooks and wrap the RequestResponse in a ResponseCallback before
 * enqueueing the call. On a response, the callback parses the body with parseJson and reads a code
 * with getCode, then routes the result to onSuccess or onFail. Callbacks run on the main thread or
 * on the network thread according to the RequestResponse's inMainThreadCallback flag, which is
 * handed on to ResponseCallback.
 */
package com.dortefen.lbg.sdk.common.network;

import android.util.Log;

public abstract class BaseRequestAsyncService<T> extends BaseRequestService<T> {
    /**
     * token失效的code
     */
    public static final int RESPONSE_CODE_AUTH_FAIL = 10000;
    /**
     * http status code : json parse fail
     */
    public static final int HTTP_STATUS_CODE_PARISE_FAIL = -999;

    /**
     * Caller-side result listener; the no-argument constructor keeps delivery on the main thread,
     * and onFail is empty so a caller may ignore failures.
     */
    public abstract static class RequestResponse<T> {

        private boolean inMainThreadCallback = true;

        public RequestResponse(boolean inMainThreadCallback) {
            this.inMainThreadCallback = inMainThreadCallback;
        }

        public RequestResponse() {
        }

        public boolean isInMainThreadCallback() {
            return inMainThreadCallback;
        }

        /**
         * 请求成功
         *
         * @param code 由getCode解析出的返回码
         * @param msg  由getMsg解析出的信息
         * @param t    定制的接口返回数据
         */
        public abstract void onSuccess(int code, String msg, T t);

        /**
         * 请求失败
         *
         * @param code 错误码，-1000：网络问题，-999：解析失败，10000：token失效，其他为http返回码
         * @param msg  错误信息
         */
        public void onFail(int code, String msg) {
        }
    }

    public void getData(RequestResponse<T> requestResponse) {
        NetworkOption networkOption = getNetworkOption();
        ResponseCallback responseCallback = getResponseCallback(requestResponse);
        Log.e("-------", "networkOption.getUrl()=" + networkOption.getUrl());

        // With a null URL the method returns without sending, and neither onSuccess nor onFail is
        // ever invoked.
        if (networkOption.getUrl() == null || responseCallback == null) return;
        NetworkRequestApi.getInstance().get(networkOption, responseCallback);
    }

    public void postData(RequestResponse<T> requestResponse) {
        NetworkOption networkOption = getNetworkOption();
        ResponseCallback responseCallback = getResponseCallback(requestResponse);

        Log.e("-------","networkOption.getUrl()="+networkOption.getUrl());
        NetworkRequestApi.getInstance().post(networkOption, responseCallback);
    }

    /**
     * A fresh option is built on each call, so every create hook runs once per request; timeouts
     * stay at -1, which makes NetworkRequestApi use its shared client.
     */
    private NetworkOption getNetworkOption() {
        return new NetworkOption().url(createUrl()).headers(createHeaders()).params(createParams()).encryptionParams(
                createEncryptionParams()).json(isRequestJson());

    }

    private ResponseCallback getResponseCallback(final RequestResponse<T> requestResponse) {
        ResponseCallback responseCallback = new ResponseCallback(requestResponse.isInMainThreadCallback()) {

            @Override
            public void onSuccess(String response) {
                // A null parse result becomes failure -999. Otherwise code 10000 becomes onFail
                // with an empty message, and every other code, error codes included, goes to
                // onSuccess with the parsed object.
                T t = parseJson(response);
                if (t == null) {
                    requestResponse.onFail(HTTP_STATUS_CODE_PARISE_FAIL, "解析后的对象为null");
                } else {
                    int code = getCode(t);
                    if (code == RESPONSE_CODE_AUTH_FAIL) {
                        requestResponse.onFail(RESPONSE_CODE_AUTH_FAIL, "");
                    } else {
                        requestResponse.onSuccess(code, getMsg(t), t);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Transport and HTTP failures pass through unchanged: -1000 for no response,
                // otherwise the HTTP status code.
                requestResponse.onFail(errorCode, errorMsg);
            }
        };
        return responseCallback;
    }

    /**
     * Called only with a non-null parsed object; its return value decides between the
     * token-failure path and onSuccess.
     */
    protected abstract int getCode(T t);

    protected abstract String getMsg(T t);
}
