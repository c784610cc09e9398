/*
 * Sends a request asynchronously through NetworkRequestApi and reports the result through a
 * RequestResponse. Each getData or postData call builds a fresh NetworkOption from the subclass's
 * URL, headers and params. It then wraps the caller's RequestResponse in a ResponseCallback. That
 * callback parses the body with parseJson, extracts code and message with getCode and getMsg, lets
 * handleAuthFail see the code, and only then hands the object on. RequestResponse decides whether
 * callbacks are delivered on the main thread.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network;

import android.util.Log;

import com.dortefen.lbg.sdk.common.network.NetworkOption;
import com.dortefen.lbg.sdk.common.network.NetworkRequestApi;
import com.dortefen.lbg.sdk.common.network.ResponseCallback;

public abstract class BaseRequestAsyncService<T> extends BaseRequestService<T> {

    public static final int RESPONSE_CODE_AUTH_FAIL = -3;
    public static final int HTTP_STATUS_CODE_PARISE_FAIL = -999;

    private static final String mARouterPathLogin = "/commonbussiness/usercenter/LoginExpirationActivity";

    /**
     * Sends a GET only when the built URL is non-null. Otherwise it returns without sending, and
     * requestResponse gets no callback at all.
     */
    public void getData(final RequestResponse<T> requestResponse) {
        NetworkOption networkOption = getNetworkOption();
        ResponseCallback responseCallback = getResponseCallback(requestResponse);
        Log.e("-------","networkOption.getUrl()="+networkOption.getUrl());
        if(networkOption.getUrl() != null && responseCallback != null) {
            NetworkRequestApi.getInstance().get(networkOption, responseCallback);
        }
    }

    /**
     * Same flow as getData, but sends a POST.
     */
    public void postData(final RequestResponse<T> requestResponse) {
        NetworkOption networkOption = getNetworkOption();
        ResponseCallback responseCallback = getResponseCallback(requestResponse);
        Log.e("-------","networkOption.getUrl()="+networkOption.getUrl());
        NetworkRequestApi.getInstance().post(networkOption, responseCallback);
    }

    /**
     * Calls the subclass and shared hooks anew for every request, so headers and params reflect
     * login and environment state at call time.
     */
    private NetworkOption getNetworkOption() {
        NetworkOption networkOption = new NetworkOption();
        networkOption.url(crateUrl()).headers(createHeaders()).params(createParams());
        return networkOption;
    }

    /**
     * requestResponse must be non-null, because its thread preference is read right away to
     * construct the callback.
     */
    private ResponseCallback getResponseCallback(final RequestResponse<T> requestResponse) {

        return new ResponseCallback(requestResponse.isInMainThreadCallback()) {
            @Override
            public void onSuccess(String responseString) {
                T t = parseJson(responseString);
                // A body that parses to null is reported through onFail with -999, so onSuccess
                // only ever receives a non-null object.
                if (t == null) {
                    requestResponse.onFail(BaseRequestAsyncService.HTTP_STATUS_CODE_PARISE_FAIL,
                            "解析后的对象为null");
                    return;
                }

                int responseCode = getCode(t);
                // Runs before onSuccess, so an override can react to a code such as -3 first; the
                // base version does nothing. onSuccess fires for every parsed code, including
                // error codes, so callers must check responseCode.
                handleAuthFail(responseCode);

                requestResponse.onSuccess(responseCode, getMsg(t), t);
            }

            @Override
            public void onFail(int HttpStatusCode, String responseString) {
                // Transport failures pass the HTTP status and raw body through unchanged.
                requestResponse.onFail(HttpStatusCode, responseString);
            }
        };
    }

    /**
     * 返回Json对象中错误代码字段的值{@code code}
     * 例如，{"code":8006,"msg":"xxxxxx"}
     * 应该返回8006
     * @param t json对象
     * @return code的值
     */
    protected abstract int getCode(T t);

    protected abstract String getMsg(T t);

    protected void handleAuthFail(int responseCode) {
    }

    /**
     * The no-argument constructor asks for main-thread delivery. onFail does nothing unless
     * overridden.
     */
    public abstract static class RequestResponse<T> {

        private boolean inMainThreadCallback;

        public RequestResponse() {
            this(true);
        }

        public RequestResponse(boolean inMainThreadCallback) {
            this.inMainThreadCallback = inMainThreadCallback;
        }

        public boolean isInMainThreadCallback() {
            return inMainThreadCallback;
        }

        public void onFail(int HttpStatusCode, String responseString){}

        public abstract void onSuccess(int responseCode, String msg, T t);
    }
}
