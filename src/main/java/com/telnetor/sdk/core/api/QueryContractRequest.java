/*
 * Asks the entrust query endpoint for a contract's state. On resCode "0" it forwards the raw
 * contractInfo string as the result, together with a new map holding four fields copied from it.
 * Any other code goes to dispatchError with resMsg. A null or non-String reply is reported as
 * EMPTY_RESULT.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;

import java.util.HashMap;

public class QueryContractRequest extends com.telnetor.sdk.request.BaseRequest {
    public QueryContractRequest(RequestCallback callback) {
        super(callback);
        path = "https://paycenter.payhost.example/queryentrust";
    }

    public void send(String sessionId, Object tag, RequestParams headers, RequestParams params) {
        sendRequest(sessionId, tag, headers, params);
    }

    @Override
    public void dispatchResult(String sessionId, Object tag, HashMap reserved) {
        if(tag != null && tag instanceof String) {
            JSONObject jsonObject = JSON.parseObject((String) tag);

            String errorCode = jsonObject.getString("resCode");
            if(TextUtils.equals("0", errorCode)) {
                // The result stays a string. It is parsed a second time only to fill the reserved
                // map.
                String contractInfo = jsonObject.getString("contractInfo");
                JSONObject contractJson = JSON.parseObject(contractInfo);

                // On success a fresh map takes the place of the incoming reserved map. For
                // example, if contractInfo lacks "planId", the map holds planId mapped to null.
                HashMap reserved1 = new HashMap();
                reserved1.put("planId", contractJson.getString("planId"));
                reserved1.put("contractId", contractJson.getString("contractId"));
                reserved1.put("contractCode", contractJson.getString("contractCode"));
                reserved1.put("contractState", contractJson.getString("contractState"));
                forwardResult(sessionId, contractInfo, reserved1);
            } else {
                dispatchError(sessionId, errorCode, jsonObject.getString("resMsg"), reserved);
            }
        } else {
            dispatchError(sessionId, ""+ ErrorCode.EMPTY_RESULT.getValue(), ""+ ErrorCode.EMPTY_RESULT.getMessage(), reserved);
        }
    }
}
