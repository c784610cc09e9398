/*
 * Sends the quick-pay SMS request and turns a successful reply into a PayResultModel. This reply
 * uses returnCode and returnMsg, not the resCode and resMsg used by the other requests here. The
 * four model fields come from the nested payResult JSON string.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.core.model.PayResultModel;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;

import java.util.HashMap;

public class QuickPaySmsRequest extends BaseRequest {
    public QuickPaySmsRequest(RequestCallback callback) {
        super(callback);
        path = "https://paycenter.payhost.example/trade/quickPaySendSms";
    }

    public void send(String sessionId, Object tag, RequestParams headers, RequestParams params) {
        sendRequest(sessionId, tag, headers, params);
    }

    @Override
    public void dispatchResult(String sessionId, Object tag, HashMap reserved) {
        if(tag != null && tag instanceof String) {
            String data = (String) tag;
            JSONObject jsonObject = JSON.parseObject(data);

            // Only "0" counts as success; any other value, including a missing code, becomes an
            // error.
            String errorCode = jsonObject.getString("returnCode");
            if (TextUtils.equals("0", errorCode)) {
                JSONObject object = JSON.parseObject(jsonObject.getString("payResult"));

                PayResultModel model = new PayResultModel();
                model.outTradeNo = object.getString("outTradeNo");
                model.gatewayId = object.getString("gatewayId");
                model.tradeId = object.getString("tradeId");
                model.para = object.getString("para");

                // The success result carries no reserved map.
                forwardResult(sessionId, model, null);
            } else {
                // This error path passes null as the reserved map, while the empty-result path
                // below passes the caller's map.
                dispatchError(sessionId, errorCode, jsonObject.getString("returnMsg"), null);
            }
        } else {
            dispatchError(sessionId, "" + ErrorCode.EMPTY_RESULT.getValue(), ErrorCode.EMPTY_RESULT.getMessage(), reserved);
        }
    }
}
