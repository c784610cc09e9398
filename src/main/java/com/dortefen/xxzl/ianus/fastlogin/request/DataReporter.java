package com.dortefen.xxzl.ianus.fastlogin.request;

import com.dortefen.xxzl.ianus.fastlogin.util.CryptoUtil;
import com.dortefen.xxzl.ianus.fastlogin.util.HashUtil;
import com.dortefen.xxzl.ianus.fastlogin.util.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class DataReporter {

    public static String PREFETCH_TYPE = "prefetch"; // 取号数据上报
    public static String GET_PHONE_TYPE = "getphone"; // 获取本机号码数据上报
    public static String CHECK_TYPE = "check"; // 校验数据上报

    /**
     * Argument order differs from reportData: key comes before from here.
     */
    private String encryptPayload(String appId, String version, String key, String from, String status, String cost, String level1, String level2) {
        JSONObject payload = new JSONObject();
        try {
            payload.putOpt("appId", appId)
                    .putOpt("level", version)
                    .putOpt("dataType", from)
                    .putOpt("sessionId", key)
                    .putOpt("channel", level1)
                    .putOpt("stateCode", status)
                    .putOpt("costTime", cost)
                    .putOpt("extend", level2)
                    .put("sdkv", "2.1.9")
                    .put("ydv", "9.5.0")
                    .put("tyv", "3.8.7_all")
                    .put("ltv", "7.0.2");
            // The encryption key is derived from the hash of the session id, which is also sent in
            // clear as "sessionId".
            return CryptoUtil.encrypt(CryptoUtil.buildKey(HashUtil.hash(key.getBytes())), payload.toString());
        } catch (Exception e) {
            // A null key or a crypto failure ends here and the method returns null, so "data" is
            // sent as null.
            e.printStackTrace();
        }
        return null;
    }

    public void reportData(String appId, String version, String from, String key, String status, String cost, String level1, String level2) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionId", key);
        params.put("clientType", "1");
        // Encrypted before sending; only sessionId and clientType go in plain form.
        params.put("data", this.encryptPayload(appId, version, key, from, status, cost, level1, level2));
        RequestSender.sendRequest("https://verifycode.example/captcha/dcv2", params, new Checkable() {
            @Override
            public void onResponse(RequestTask req, Response reply, JSONObject json) {
                if (json != null) {
                    LogUtil.print("dataReport return " + json.toString());
                }
            }
        });

    }

}
