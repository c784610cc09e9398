/*
 * Requests gift info and, when resCode is "0", copies four string fields from the top level of the
 * reply into a GiftInfoModel. Other codes go to dispatchError with resMsg, and a null or
 * non-String response becomes EMPTY_RESULT. The caller's extraParams travel unchanged with every
 * outcome.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.core.model.GiftInfoModel;

import java.util.HashMap;

/**
 * Queries the gift info.
 */
public class QueryGiftInfo extends BaseRequest {

    public QueryGiftInfo(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/appservice/getgiftinfo";
    }

    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            com.alibaba.fastjson.JSONObject responseObj = com.alibaba.fastjson.JSON.parseObject((String) response);
            String resCode = responseObj.getString("resCode");
            if (TextUtils.equals("0", resCode)) {
                GiftInfoModel m = new GiftInfoModel();
                // data is kept as a string, so any nested JSON under that key is not parsed here.
                m.data = responseObj.getString("data");
                m.giftMoney = responseObj.getString("giftMoney");
                m.linkman = responseObj.getString("linkman");
                m.mobile = responseObj.getString("mobile");
                this.forwardResult(action, m, extraParams);
            } else {
                this.dispatchError(action, resCode, responseObj.getString("resMsg"), extraParams);
            }
        }else{
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage() + "", extraParams);
        }
    }
}
