package com.dortefen.loginsdk.model;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 运营商网关取号的结果：code 为 0 时带有掩码手机号、运营商（1 移动、2 联通、3 电信）、会话 id 与加密数据
 */
public class GatewayInfoBean {

    /**
     * 网关登录被禁用
     */
    public static final int CODE_FORBID = -3;

    private int code;
    private String msg;
    private Bundle extBundle;
    private int operator;
    private String phone;
    private String sessionId;
    private String data;

    public void decode(JSONObject json) {
        if (json == null) {
            return;
        }
        operator = json.optInt("operator", operator);
        phone = json.optString("phone", phone);
        sessionId = json.optString("sessionId", sessionId);
        data = json.optString("data", data);
    }

    public boolean hasForbid() {
        return code == CODE_FORBID;
    }

    /**
     * 没有取到本机号码，应改用短信验证码登录
     */
    public boolean needJumpPhoneDynamicLogin() {
        return !hasForbid() && (code != 0 || TextUtils.isEmpty(phone));
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Bundle getExtBundle() {
        return extBundle;
    }

    public void setExtBundle(Bundle extBundle) {
        this.extBundle = extBundle;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getData() {
        return data;
    }
}
