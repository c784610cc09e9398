/*
 * Sends a payment request to the pay endpoint and turns the JSON reply into a result object that
 * depends on the pay way. send takes the "payWayPayId" pair out of the params, keeps its value in
 * payWay, and then calls sendRequest. dispatchResult later reads payWay to build a WeChat sign
 * model, an Alipay sign model or a PayInfo. A resCode of "0" is success, "2" yields an AgentModel,
 * and any other code goes to dispatchError. Because payWay is instance state, send must run on the
 * same object before its reply is dispatched.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.core.model.PayInfo;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.pay.ali.AlipaySignModel;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;

import java.util.HashMap;

public class PayRequest extends com.telnetor.sdk.request.BaseRequest {
    /**
     * Set by send from the request params. If send found no "payWayPayId" pair it stays null, and
     * a successful reply then falls through to the PayInfo branch.
     */
    private String payWay;

    public PayRequest(RequestCallback callback) {
        super(callback);
        path = "https://paycenter.payhost.example/appservice/pay";
    }

    public void send(String sessionId, Object tag, RequestParams headers, RequestParams params) {
        /**
         * 存入支付方式payWayPayId
         */
        for (int i = 0; i < params.size(); i++) {
            // Only the first matching pair is used, and it is removed so that it is absent when
            // sendRequest runs. The break is needed because remove shifts the later indices and
            // would invalidate the loop.
            if(TextUtils.equals(params.get(i).name, "payWayPayId")) {
                payWay = (String) params.get(i).value;
                params.remove(i);
                break;
            }
        }
        sendRequest(sessionId, tag, headers, params);
    }

    @Override
    public void dispatchResult(String sessionId, Object tag, HashMap reserved) {
        // In this callback tag is parsed as the response JSON; a null or non-String tag is
        // reported as EMPTY_RESULT.
        if(tag != null && tag instanceof String) {
            JSONObject jsonObject = JSON.parseObject((String) tag);
            String errorCode = jsonObject.getString("resCode");

            Object ret = null;
            HashMap reserve = null;

            // On success the reserve map uses the key "resCode", while the "2" branch below uses
            // "code".
            if(TextUtils.equals("0", errorCode)) {
                reserve = new HashMap();
                reserve.put("resCode", errorCode);

                // For WeChat every sign field comes from the rechargeInfo object, with its
                // "package" key stored as signPackage; only payid is read from payInfo.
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
                    String isnewInterface = jsonObject.getString("isAliPayNew");
                    String payType = jsonObject.getString("payType");
                    // payType is checked before isAliPayNew, so a mini-app reply keeps
                    // rechargeInfo as a raw string and also carries payType, whatever isAliPayNew
                    // says.
                    if(TextUtils.equals(payType, "alipayMiniApp")) {
                        AlipaySignModel model = new AlipaySignModel();
                        model.rechargeInfo = jsonObject.getString("rechargeInfo");
                        model.payType = payType;
                        model.payid = JSON.parseObject(jsonObject.getString("payInfo")).getString("payId");

                        ret = model;
                    } else {
                        // When isAliPayNew is "true", rechargeInfo is kept as an unparsed string;
                        // otherwise its JSON is mapped field by field into AlipaySignModel.
                        if(TextUtils.equals(isnewInterface, "true")) {
                            AlipaySignModel model = new AlipaySignModel();
                            model.rechargeInfo = jsonObject.getString("rechargeInfo");
                            model.payid = JSON.parseObject(jsonObject.getString("payInfo")).getString("payId");
                            ret = model;
                        } else {
                            AlipaySignModel model = JSON.parseObject(jsonObject.getString("rechargeInfo"), AlipaySignModel.class);
                            model.payid = JSON.parseObject(jsonObject.getString("payInfo")).getString("payId");
                            ret = model;
                        }
                    }
                } else {
                    // This branch covers every pay way other than wechat and alipay, including a
                    // null payWay. It marks the result as 0 with a fixed success message.
                    PayInfo info = JSON.parseObject(jsonObject.getString("payInfo"), PayInfo.class);
                    info.result = 0;
                    info.message = "支付成功";
                    ret = info;
                }
            } else if (TextUtils.equals("2", errorCode)) {
                reserve = new HashMap();
                reserve.put("code", errorCode);
                // The agent data is read from the nested "proxyinfo" field, not from the whole
                // body.
                ret = JSON.parseObject(jsonObject.getString("proxyinfo"), AgentModel.class);
            } else {
                // Returns early so that forwardResult is not called, and passes the caller's
                // reserved map through unchanged.
                dispatchError(sessionId, errorCode, jsonObject.getString("resMsg"), reserved);
                return;
            }

            forwardResult(sessionId, ret, reserve);
        } else {
            dispatchError(sessionId, ""+ErrorCode.EMPTY_RESULT.getValue(), ""+ ErrorCode.EMPTY_RESULT.getMessage(), reserved);
        }
    }
}
