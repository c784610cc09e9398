/*
 * Checks a bank card's BIN against one payment channel. The constructor reads channelId from its
 * params and appends it to the request path, and execute sends the request. dispatchResult turns a
 * JSON reply whose returnCode is "0" into a BankResultModel. Any other returnCode is reported
 * through dispatchError with the reply's resMsg. A null or non-String response is reported as
 * EMPTY_RESULT.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.net.NameValuePair;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.core.model.BankResultModel;

import java.util.HashMap;

/**
 * Checks the card BIN of a bank card for the given channel.
 */
public class CheckBindCardBin extends BaseRequest {
    /**
     * Read from the params by name. A null value becomes the empty string, and when several pairs
     * share the name the last one wins. A non-String value fails the cast with ClassCastException.
     */
    private String channelId;

    public CheckBindCardBin(RequestCallback callback, RequestParams paras) {
        super(callback);
        for (NameValuePair n : paras) {
            if (TextUtils.equals("channelId", n.name)) {
                channelId = n.value != null ? (String) n.value : "";
            }
        }
        // The channel becomes the last path segment, so the loop above has to run before this
        // assignment.
        this.path = "https://paycenter.example/tradeAsyncInit/checkBindCardBin/" + channelId;
    }

    /**
     * Re-reads channelId from this call's params the same way the constructor does, then sends
     * header and params unchanged.
     */
    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        for (NameValuePair n : params) {
            if (TextUtils.equals("channelId", n.name)) {
                channelId = n.value != null ? (String) n.value : "";
            }
        }
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            com.alibaba.fastjson.JSONObject responseObj = com.alibaba.fastjson.JSON.parseObject((String) response);
            String code = responseObj.getString("returnCode");
            if (TextUtils.equals("0", code)) {
                // bankResult arrives as a JSON string nested inside the reply, so it is parsed a
                // second time before its four fields are copied.
                JSONObject bankResultObj = JSON.parseObject(responseObj.getString("bankResult"));
                BankResultModel m = new BankResultModel();
                m.bank_code = bankResultObj.getString("bank_code");
                m.bank_name = bankResultObj.getString("bank_name");
                m.resCode = bankResultObj.getString("resCode");
                m.card_type = bankResultObj.getString("card_type");
                this.forwardResult(action, m, null);
            } else {
                // Unlike the empty-response case, this error carries no extra params.
                this.dispatchError(action, code, responseObj.getString("resMsg"), null);
            }
        } else {
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage(), extraParams);
        }
    }
}
