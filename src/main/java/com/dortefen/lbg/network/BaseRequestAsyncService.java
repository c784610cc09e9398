/*
 * Sends an HTTP request asynchronously and turns the raw response into a typed result for a
 * RequestResponse. getData and postData build a NetworkOption from the subclass hooks, wrap the
 * RequestResponse in a ResponseCallback and submit it through the NetworkRequestApi singleton. The
 * wrapper parses the body with parseJson and reads the code with getCode. A null parse, the
 * auth-failure code and transport errors are all sent to onFail. The RequestResponse's thread flag
 * decides whether these calls run on the main thread.
 */
package com.dortefen.lbg.network;

import android.util.Log;

public abstract class BaseRequestAsyncService<T> extends BaseRequestService<T> {

    /**
     * A parsed result that carries this code goes to onFail with an empty message instead of
     * onSuccess.
     */
    public static final int RESPONSE_CODE_AUTH_FAIL  = 10000;
    public static final int HTTP_STATUS_CODE_PARISE_FAIL = -999;

    public void getData(final RequestResponse<T> requestResponse) {
        NetworkOption networkOption = getNetworkOption();
        ResponseCallback responseCallback = getResponseCallback(requestResponse);
        Log.e("-------","networkOption.getUrl()="+networkOption.getUrl());
        // With a null URL no request is sent, and the RequestResponse is never called.
        if (networkOption.getUrl() != null && responseCallback != null) {
            NetworkRequestApi.getInstance().get(networkOption, responseCallback);
        }
    }

    public void postData(final RequestResponse<T> requestResponse) {
        NetworkOption networkOption = getNetworkOption();
        ResponseCallback responseCallback = getResponseCallback(requestResponse);
        Log.e("-------","networkOption.getUrl()="+networkOption.getUrl());
        NetworkRequestApi.getInstance().post(networkOption, responseCallback);
    }

    private NetworkOption getNetworkOption () {
        NetworkOption networkOption = new NetworkOption();
        networkOption.url(createUrl())
                .headers(createHeaders())
                .params(createParams())
                .encryptionParams(createEncryptionParams())
                .json(isRequestJson());
        return networkOption;
    }

    private ResponseCallback getResponseCallback(final RequestResponse<T> requestResponse) {
        return new ResponseCallback(requestResponse.isInMainThreadCallback()) {
            @Override
            public void onSuccess(String body) {

                T t = parseJson(body);

                // A null parse result is reported as HTTP_STATUS_CODE_PARISE_FAIL (-999).
                if (t == null) {
                    requestResponse.onFail(HTTP_STATUS_CODE_PARISE_FAIL, "解析后的对象为null");
                } else {
                    int resultCode = getCode(t);

                    if (resultCode == RESPONSE_CODE_AUTH_FAIL) {
                        requestResponse.onFail(RESPONSE_CODE_AUTH_FAIL, "");
                    } else {
                        // Every other code counts as success, nonzero codes included. Callers that
                        // care about the code must check resultCode themselves.
                        requestResponse.onSuccess(resultCode, getMsg(t), t);
                    }
                }
            }
            @Override
            public void onFail(int status, String msg) {
                requestResponse.onFail(status, msg);
            }
        };
    }

    protected abstract int getCode(T t);

    protected abstract String getMsg(T t);

    public static abstract class RequestResponse<T> {
        /**
         * The no-argument constructor keeps this true, so callbacks arrive on the main thread.
         * Passing false makes them run on the thread the HTTP client calls back on.
         */
        private boolean inMainThreadCallback = true;

        public RequestResponse() {
            this(true);
        }

        public RequestResponse(boolean inCallbackThread) {
            this.inMainThreadCallback = inCallbackThread;
        }

        public boolean isInMainThreadCallback() {
            return inMainThreadCallback;
        }

        public abstract void onSuccess(int resultCode, String msg, T response);

        public void onFail(int status, String msg) {

        }
    }
}
