package com.dortefen.loginsdk.auth.bean;

import com.dortefen.loginsdk.model.BaseCommonBean;

/**
 * 授权码流程交给发起方应用的结果
 */
public class ResponseAuthBean extends BaseCommonBean {

    private String authCode;
    private String receiverMd5Sign;
    private String receiverPackageName;
    private String state;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getReceiverMd5Sign() {
        return receiverMd5Sign;
    }

    public void setReceiverMd5Sign(String receiverMd5Sign) {
        this.receiverMd5Sign = receiverMd5Sign;
    }

    public String getReceiverPackageName() {
        return receiverPackageName;
    }

    public void setReceiverPackageName(String receiverPackageName) {
        this.receiverPackageName = receiverPackageName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
