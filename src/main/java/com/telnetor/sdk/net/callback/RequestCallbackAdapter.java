package com.telnetor.sdk.net.callback;

import java.util.HashMap;

/**
 * 页面层的请求回调: 成功时data为解析后的对象, dataExt为附加信息.
 * 各页面按自己的命名覆写其中一组: onSuccess/onFailure, onRequestSuccess/onRequestError 或
 * onRequestSuccess/onRequestFailure; 结果依次转到下一组, 没覆写的不做事.
 */
public abstract class RequestCallbackAdapter implements RequestCallback {

    @Override
    public void onResponse(String requestId, Object response, HashMap info) {
        onSuccess(requestId, response, info);
    }

    public void onSuccess(String requestName, Object data, HashMap dataExt) {
        onRequestSuccess(requestName, data, dataExt);
    }

    public void onRequestSuccess(String requestName, Object data, HashMap dataExt) {
    }

    @Override
    public void onFailure(String requestName, String code, String message, HashMap dataExt) {
        onRequestError(requestName, code, message, dataExt);
    }

    public void onRequestError(String requestName, String code, String message, HashMap dataExt) {
        onRequestFailure(requestName, code, message, dataExt);
    }

    public void onRequestFailure(String requestName, String code, String message, HashMap dataExt) {
    }
}
