package com.dortefen.loginsdk.model;

import org.json.JSONObject;

/**
 * 授权接口的返回：在 {@link PassportCommonBean} 之外带有授权码与接收方信息（均在 "data" 中）
 */
public class AuthInfoBean extends PassportCommonBean {

    private String authCode;
    private String receiverMd5Sign;
    private String receiverPackageName;
    private String state;

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        JSONObject data = jsonObject == null ? null : jsonObject.optJSONObject("data");
        if (data != null) {
            authCode = data.optString("authcode");
            receiverMd5Sign = data.optString("receivermd5sign");
            receiverPackageName = data.optString("receiverpackagename");
            state = data.optString("state");
        }
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getReceiverMd5Sign() {
        return receiverMd5Sign;
    }

    public String getReceiverPackageName() {
        return receiverPackageName;
    }

    public String getState() {
        return state;
    }
}
