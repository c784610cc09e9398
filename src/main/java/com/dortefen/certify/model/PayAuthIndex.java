package com.dortefen.certify.model;

import org.json.JSONObject;

/**
 * 微信支付认证页面的预填信息
 */
public class PayAuthIndex extends BaseBean {

    public PayAuthIndex() {
    }

    public PayAuthIndex(JSONObject json) {
        super(json);
    }

    public String getHint() {
        return optString("hint");
    }

    public String getName() {
        return optString("name");
    }

    public String getIdentityCard() {
        return optString("identityCard");
    }

    public boolean isPass() {
        return optBoolean("pass");
    }
}
