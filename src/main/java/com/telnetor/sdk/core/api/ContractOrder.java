/*
 * Creates a contract order and turns the reply into the sign data for either Alipay or WeChat.
 * execute stores payChannel from the params before sending, and dispatchResult later reads that
 * stored value to choose which model to build. For that reason execute must run on the same
 * instance before the reply is handled. A reply counts as success only when both resultCode and
 * returnCode are "0", and the forwarded map then carries resCode alongside the model.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.NameValuePair;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.pay.ali.AlipaySignModel;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;

import java.util.HashMap;

/**
 * Creates a contract order and returns the sign model for Alipay or WeChat.
 */
public class ContractOrder extends BaseRequest {
    /**
     * Set only in execute. An exact "alipay" selects the Alipay model. Every other value selects
     * WeChat, including null when no payChannel param was sent.
     */
    private String payChannel;

    public ContractOrder(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/pappay/contractorder";
    }

    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        for (NameValuePair n : params) {
            if (TextUtils.equals("payChannel", n.name)) {
                payChannel = n.value != null ? (String) n.value : "";
            }
        }
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            com.alibaba.fastjson.JSONObject responseObj = com.alibaba.fastjson.JSON.parseObject((String) response);
            String resCode = responseObj.getString("resultCode");
            String code = responseObj.getString("returnCode");
            // Both codes must be "0". For example, resultCode "0" with returnCode "1" fails, and
            // the error is reported with code "0" because the error path passes resultCode, not
            // returnCode.
            if (TextUtils.equals("0", resCode) && TextUtils.equals("0", code)) {
                HashMap map = new HashMap();
                // On this path resCode is always "0".
                map.put("resCode", resCode);
                if(TextUtils.equals("alipay",payChannel)) {
                    com.alibaba.fastjson.JSONObject payInfoObj = com.alibaba.fastjson.JSON.parseObject(responseObj.getString("payInfo"));
                    AlipaySignModel m = new AlipaySignModel();
                    // For Alipay, appInfo is passed on as the raw string, and only payId is taken
                    // from the parsed payInfo object.
                    m.appinfo = responseObj.getString("appInfo");
                    m.payid = payInfoObj.getString("payId");
                    this.forwardResult(action, m, map);
                }else{
                    com.alibaba.fastjson.JSONObject payInfoObj = com.alibaba.fastjson.JSON.parseObject(responseObj.getString("payInfo"));
                    // For WeChat, appInfo is itself a JSON object whose fields map one to one onto
                    // the sign model. Its "package" key goes into signPackage.
                    com.alibaba.fastjson.JSONObject appInfoObj = com.alibaba.fastjson.JSON.parseObject(responseObj.getString("appInfo"));
                    WeChatSignModel m = new WeChatSignModel();
                    m.signPackage = appInfoObj.getString("package");
                    m.partnerid = appInfoObj.getString("partnerid");
                    m.timestamp = appInfoObj.getString("timestamp");
                    m.noncestr = appInfoObj.getString("noncestr");
                    m.prepayid = appInfoObj.getString("prepayid");
                    m.appid = appInfoObj.getString("appid");
                    m.sign = appInfoObj.getString("sign");
                    m.payid = payInfoObj.getString("payId");
                    this.forwardResult(action, m, map);
                }
            } else {
                this.dispatchError(action, resCode, responseObj.getString("resMsg"), extraParams);
            }
        } else {
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage() + "", extraParams);
        }
    }
}
