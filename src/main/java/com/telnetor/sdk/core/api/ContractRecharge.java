/*
 * Creates a contract recharge and builds WeChat sign data from the reply. There is no channel
 * choice, so execute only passes the call on to sendRequest. dispatchResult treats the reply as
 * success only when both resultCode and returnCode equal "0". It then parses the nested appInfo
 * and rechargeInfo JSON strings into one WeChatSignModel.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;

import java.util.HashMap;

/**
 * Creates a contract recharge and returns the WeChat sign model.
 */
public class ContractRecharge extends BaseRequest {

    public ContractRecharge(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/pappay/contractrecharge";
    }

    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            com.alibaba.fastjson.JSONObject responseObj = com.alibaba.fastjson.JSON.parseObject((String) response);
            String resCode = responseObj.getString("resultCode");
            String code = responseObj.getString("returnCode");
            // When either code differs, the error uses resultCode. So resultCode "0" with
            // returnCode "2" is reported with code "0".
            if (TextUtils.equals("0", resCode) && TextUtils.equals("0", code)) {
                HashMap map = new HashMap();
                // The map forwarded with the model holds only resCode, which is "0" here.
                map.put("resCode", resCode);
                com.alibaba.fastjson.JSONObject rechargeInfoObj = com.alibaba.fastjson.JSON.parseObject(responseObj.getString("rechargeInfo"));
                com.alibaba.fastjson.JSONObject appInfoObj = com.alibaba.fastjson.JSON.parseObject(responseObj.getString("appInfo"));
                WeChatSignModel m = new WeChatSignModel();
                m.signPackage = appInfoObj.getString("package");
                m.partnerid = appInfoObj.getString("partnerid");
                m.timestamp = appInfoObj.getString("timestamp");
                m.noncestr = appInfoObj.getString("noncestr");
                m.prepayid = appInfoObj.getString("prepayid");
                m.appid = appInfoObj.getString("appid");
                m.sign = appInfoObj.getString("sign");
                // The model's payid slot holds rechargeId from rechargeInfo, so a consumer reading
                // payid gets the recharge id.
                m.payid = rechargeInfoObj.getString("rechargeId");
                this.forwardResult(action, m, map);
            } else {
                this.dispatchError(action, resCode, responseObj.getString("resMsg"), extraParams);
            }
        } else {
            // A null or non-String response is reported as EMPTY_RESULT together with the caller's
            // extraParams.
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage() + "", extraParams);
        }
    }
}
