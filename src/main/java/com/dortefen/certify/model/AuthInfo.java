package com.dortefen.certify.model;

import org.json.JSONObject;

/**
 * 认证页面的预填信息：姓名和身份证号
 */
public class AuthInfo extends BaseBean {

    public AuthInfo() {
    }

    public AuthInfo(JSONObject json) {
        super(json);
    }

    public String getName() {
        return optString("name");
    }

    public String getIdentityCard() {
        return optString("identityCard");
    }
}
