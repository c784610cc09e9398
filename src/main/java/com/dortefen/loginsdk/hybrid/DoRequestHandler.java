/*
 * Lets the H5 page run a passport network request natively. handleAction reads the URL, method,
 * three JSON payload objects and the callback name. deliverResult runs
 * PassportRequests.loginWithJsonParams on the io scheduler and observes the result on the main
 * thread. The response JSON then reaches the page as cb(json), or as cb(null) when the request
 * throws. Requests are independent; each subscriber only captures its own params and WebView.
 */
package com.dortefen.loginsdk.hybrid;

import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.PassportRequests;
import com.dortefen.loginsdk.model.PassportCommonBean;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoRequestHandler implements HybridReceiverRegistry.ActionReceiver {
    @Override
    public Object handleAction(WebView webView, @Nullable JSONObject jsonParams) {
        return parseParams(webView, jsonParams);
    }

    @Override
    public void deliverResult(final WebView webView, @Nullable Object params) {
        handleParams(webView, (DoRequestParams) params);
    }

    public DoRequestParams parseParams(WebView webView, @Nullable JSONObject jsonParams) {
        DoRequestParams params = new DoRequestParams();
        if (jsonParams != null) {
            params.url = jsonParams.optString("url");
            // A payload object missing from the JSON stays null through optJSONObject and is
            // passed on as null.
            params.cipherDataEncrypt = jsonParams.optJSONObject("cipherdata_encrypt");
            params.cipherDataUnencrypt = jsonParams.optJSONObject("cipherdata_unencrypt");
            params.clearData = jsonParams.optJSONObject("cleardata");
            params.method = jsonParams.optString("method");
            String callbackName = jsonParams.optString("jscallback");
            // A name that is not a dotted identifier path, e.g. "do it()", is replaced by an empty
            // string; the request still runs.
            params.jsCallback = callbackName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*") ? callbackName : "";
        }
        return params;
    }

    public void handleParams(final WebView webView, @Nullable DoRequestParams params) {
        // Null params skip the request entirely, so the page gets no callback.
        if (params != null) {
            dispatchRequest(webView, params);
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatchRequest(final WebView webView, final DoRequestParams params) {
        // The returned subscription is not kept, so nothing here cancels a running request.
        requestObservable(params).subscribe(new Subscriber() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // Any failure reaches the page as a single null argument.
                webView.loadUrl("javascript:" + params.jsCallback + "(null)");
            }

            @Override
            public void onNext(Object o) {
                sendResult((PassportCommonBean)o);
            }

            public void sendResult(PassportCommonBean bean){
                // A null bean calls no JS at all, so the page receives neither a result nor an
                // error.
                if(bean!=null){
                    LOGGER.d("LoginDoRequestHandler", params.jsCallback + ":" + bean.getJsonResult());
                    // The response JSON is inserted as is, e.g. javascript:cb({"code":0}).
                    webView.loadUrl("javascript:" + params.jsCallback + "(" + bean.getJsonResult() +")");
                }
            }
        });
    }

    private Observable<PassportCommonBean> requestObservable(final DoRequestParams params) {
        // The request runs on the io scheduler, and results are observed on the Android main
        // thread, where WebView calls must be made.
        return Observable.create(
                new Observable.OnSubscribe<PassportCommonBean>() {
                    @Override
                    public void call(Subscriber<? super PassportCommonBean> subscriber) {
                        try {
                            // Blocking network call, kept off the main thread by the subscribeOn
                            // below.
                            PassportCommonBean bean = PassportRequests.loginWithJsonParams(
                                    params.url,
                                    params.method,
                                    params.cipherDataEncrypt,
                                    params.cipherDataUnencrypt,
                                    params.clearData);
                            // Nothing is emitted if the subscriber has already unsubscribed.
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }
                        } catch (Throwable e) {
                            LOGGER.log("request code failed", e);
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static class DoRequestParams {
        private String url;
        private JSONObject cipherDataEncrypt;
        private JSONObject cipherDataUnencrypt;
        private JSONObject clearData;
        private String method;
        private String jsCallback;
    }
}
