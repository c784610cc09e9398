package com.dortefen.certify.model;

import org.json.JSONObject;

/**
 * 银行卡认证发送验证码的结果，body 中带 rid
 */
public class AuthCode extends BaseBean {

    public AuthCode() {
    }

    public AuthCode(JSONObject json) {
        super(json);
    }
}
