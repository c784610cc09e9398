/*
 * Posts a statistics payload to the statistics endpoint. dispatchResult is empty, so the reply is
 * ignored and neither forwardResult nor dispatchError is called from here.
 */
package com.telnetor.sdk.core.api;

import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;

import java.util.HashMap;

public class StatisDataRequest extends com.telnetor.sdk.request.BaseRequest {
    public StatisDataRequest(RequestCallback callback) {
        super(callback);
        path = "https://paycenter.payhost.example/appservice/sendStatisData";
    }

    public void send(String sessionId, Object tag, RequestParams headers, RequestParams params) {
        sendRequest(sessionId, tag, headers, params);
    }

    /**
     * A successful or failed reply is ignored.
     */
    @Override
    public void dispatchResult(String sessionId, Object tag, HashMap reserved) {

    }
}
