/*
 * Sends a recharge request and maps a successful reply to a sign model or a PayInfo according to
 * payWay. Unlike the pay request, send only reads "payWayPayId" and leaves it in the params sent
 * to the server. A resCode of "0" with a pay way other than wechat, alipay or eRmbPay produces no
 * callback at all. A resCode of "2" parses the entire body as an AgentModel. send must run first
 * so that payWay is set.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.core.model.PayInfo;
import com.telnetor.sdk.net.NameValuePair;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.pay.ali.AlipaySignModel;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;

import java.util.HashMap;

public class RechargeRequest extends com.telnetor.sdk.request.BaseRequest {
    /**
     * Copied from the params in send and read in dispatchResult. While it is null, a successful
     * reply matches no branch and forwards nothing.
     */
    private String payWay;

    public RechargeRequest(RequestCallback callback) {
        super(callback);
        path = "https://paycenter.payhost.example/appservice/recharge";
    }

    public void send(String sessionId, Object tag, RequestParams headers, RequestParams params) {
        /**
         * 存入支付方式payWayPayId
         */
        for (NameValuePair each : params) {
            // The first pair named "payWayPayId" wins; its value is cast to String.
            if(TextUtils.equals(each.name, "payWayPayId")) {
                payWay = (String) each.value;
                break;
            }
        }
        sendRequest(sessionId, tag, headers, params);
    }

    @Override
    public void dispatchResult(String sessionId, Object tag, HashMap reserved) {
        if(tag != null && tag instanceof String) {
            String data = (String) tag;
            JSONObject jsonObject = JSON.parseObject(data);
            String errorCode = jsonObject.getString("resCode");

            // Here the success map uses the key "code", whereas the pay request uses "resCode".
            if(TextUtils.equals("0", errorCode)) {
                HashMap reserve = new HashMap();
                reserve.put("code", errorCode);

                Object ret = null;
                // This builds the same WeChat sign model as the pay request: sign fields come from
                // rechargeInfo and payid comes from payInfo.
                if (TextUtils.equals(payWay, "wechat")) {
                    JSONObject payInfoJson = JSON.parseObject(jsonObject.getString("payInfo"));
                    JSONObject rechargeJson = JSON.parseObject(jsonObject.getString("rechargeInfo"));

                    WeChatSignModel model = new WeChatSignModel();
                    model.signPackage = rechargeJson.getString("package");
                    model.partnerid = rechargeJson.getString("partnerid");
                    model.timestamp = rechargeJson.getString("timestamp");
                    model.noncestr = rechargeJson.getString("noncestr");
                    model.prepayid = rechargeJson.getString("prepayid");
                    model.payid = payInfoJson.getString("payId");
                    model.appid = rechargeJson.getString("appid");
                    model.sign = rechargeJson.getString("sign");

                    ret = model;
                } else if (TextUtils.equals(payWay, "alipay")) {
                    String isNewInerfaceStr = jsonObject.getString("isAliPayNew");
                    // There is no mini-app branch here. "true" keeps rechargeInfo as a raw string;
                    // any other value, including null, parses it into the model.
                    if(TextUtils.equals(isNewInerfaceStr, "true")) {
                        AlipaySignModel model = new AlipaySignModel();
                        model.rechargeInfo = jsonObject.getString("rechargeInfo");
                        model.payid = JSON.parseObject(jsonObject.getString("payInfo")).getString("payId");
                        ret = model;
                    } else {
                        AlipaySignModel model = JSON.parseObject(jsonObject.getString("rechargeInfo"), AlipaySignModel.class);
                        model.payid = JSON.parseObject(jsonObject.getString("payInfo")).getString("payId");
                        ret = model;
                    }
                } else if (TextUtils.equals(payWay, "eRmbPay")) {
                    PayInfo info = JSON.parseObject(jsonObject.getString("payInfo"), PayInfo.class);
                    info.result = 0;
                    info.message = "充值成功";
                    ret = info;
                } else {
                    // 其他支付方式不回调结果
                    return;
                }

                forwardResult(sessionId, ret, reserve);
            } else if(TextUtils.equals("2", errorCode)) {
                HashMap reserve = new HashMap();
                reserve.put("code", errorCode);
                // Unlike the pay request, the whole response body is mapped to AgentModel, not a
                // nested field.
                forwardResult(sessionId, JSON.parseObject(data, AgentModel.class), reserve);
            } else {
                dispatchError(sessionId, errorCode, jsonObject.getString("resMsg"), reserved);
            }
        } else {
            dispatchError(sessionId, "" + ErrorCode.EMPTY_RESULT.getValue(), "" + ErrorCode.EMPTY_RESULT.getMessage(), reserved);
        }
    }
}
