/*
 * Starts a native recharge from JavaScript and reports the outcome through a callback. toRecharge
 * parses the JSON params and requires the current activity to implement IRNInitialInterface. It
 * then builds an Order from a login ticket plus a fixed set of copied parameters and calls
 * pay58Recharge on the shared Pay58 instance. The result callback maps the PayResult to a message
 * and a boolean state. No state is kept between calls.
 */
package com.dortefen.wbrn.module;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.IRNInitialInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * rn 调用原生充值
 * 充值结果返回给rn层
 */
public class HyRNToNativeRechargeModule extends WubaReactContextBaseJavaModule {

    public HyRNToNativeRechargeModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void toRecharge(String params, final Callback resultCallback) {
        // params must be a JSON object whose recognised values are strings; a non-string value
        // such as "orderMoney": 10 fails the String cast below.
        Map orderMap = JSONObject.parseObject(params, HashMap.class);

        final Order order = new Order();

        if (getActivity() == null) {
            return;
        }
        // Without an IRNInitialInterface activity, the call returns and resultCallback is never
        // invoked.
        if (getActivity() instanceof IRNInitialInterface) {

        } else {
            return;
        }

        // The ticket is set as "cookie" without any checks, before any parameter supplied from
        // JavaScript.
        String cookie = LoginClient.getTicket(getActivity(), ".service.example", "PPU");
        order.setParameter("cookie", cookie);
        // Each of the eleven keys below is copied only when it is present and non-empty; an empty
        // value leaves that Order parameter unset, and any other key in params is ignored.
        if (orderMap.containsKey("userid")) {
            String value = (String) orderMap.get("userid");
            if (!TextUtils.isEmpty(value)) order.setParameter("userid", value);
        }
        if (orderMap.containsKey("merid")) {
            String value = (String) orderMap.get("merid");
            if (!TextUtils.isEmpty(value)) order.setParameter("merid", value);
        }
        if (orderMap.containsKey("accountType")) {
            String value = (String) orderMap.get("accountType");
            if (!TextUtils.isEmpty(value)) order.setParameter("accountType", value);
        }
        if (orderMap.containsKey("orderMoney")) {
            String value = (String) orderMap.get("orderMoney");
            if (!TextUtils.isEmpty(value)) order.setParameter("orderMoney", value);
        }
        if (orderMap.containsKey("payfrom")) {
            String value = (String) orderMap.get("payfrom");
            if (!TextUtils.isEmpty(value)) order.setParameter("payfrom", value);
        }
        if (orderMap.containsKey("nonceStr")) {
            String value = (String) orderMap.get("nonceStr");
            if (!TextUtils.isEmpty(value)) order.setParameter("nonceStr", value);
        }
        if (orderMap.containsKey("productName")) {
            String value = (String) orderMap.get("productName");
            if (!TextUtils.isEmpty(value)) order.setParameter("productName", value);
        }
        if (orderMap.containsKey("productDesc")) {
            String value = (String) orderMap.get("productDesc");
            if (!TextUtils.isEmpty(value)) order.setParameter("productDesc", value);
        }
        if (orderMap.containsKey("timeStamp")) {
            String value = (String) orderMap.get("timeStamp");
            if (!TextUtils.isEmpty(value)) order.setParameter("timeStamp", value);
        }
        if (orderMap.containsKey("payType")) {
            String value = (String) orderMap.get("payType");
            if (!TextUtils.isEmpty(value)) order.setParameter("payType", value);
        }
        if (orderMap.containsKey("buyAccountId")) {
            String value = (String) orderMap.get("buyAccountId");
            if (!TextUtils.isEmpty(value)) order.setParameter("buyAccountId", value);
        }

        // The balance type is set on the shared instance before every recharge, so it applies to
        // this order.
        Pay58.getInstance().setBalanceType("300");
        Pay58.getInstance().pay58Recharge(getActivity(), order, new Pay58ResultCallback() {
            @Override public void pay58ResultCallback(PayResult payResult) {
                WritableMap retMap = new WritableNativeMap();
                retMap.putString("message", payResult.message);
                // state is true only when result is 0; any other result code, e.g. 1, gives false,
                // and message is passed through unchanged.
                retMap.putBoolean("state", payResult.result == 0);
                resultCallback.invoke(retMap);
            }
        });
    }

}
