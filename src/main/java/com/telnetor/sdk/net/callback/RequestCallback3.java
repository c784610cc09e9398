package com.telnetor.sdk.net.callback;

import java.util.HashMap;

/**
 * 页面层的请求回调: 成功时data为解析后的对象, dataExt为附加信息
 */
public abstract class RequestCallback3 implements RequestCallback2 {

    public abstract void onRequestSuccess(String requestName, Object data, HashMap dataExt);

    public abstract void onRequestError(String requestName, String code, String message, HashMap dataExt);

    @Override
    public void onResponse(String requestId, Object response, HashMap info) {
        onRequestSuccess(requestId, response, info);
    }

    @Override
    public void onFailure(String requestId, String errorCode, String errorMessage, HashMap info) {
        onRequestError(requestId, errorCode, errorMessage, info);
    }
}
