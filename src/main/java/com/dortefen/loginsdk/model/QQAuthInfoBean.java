package com.dortefen.loginsdk.model;

/**
 * QQ 授权结果
 */
public class QQAuthInfoBean {

    private String openId;
    private String access_token;
    private String nickName;
    private String head;

    public QQAuthInfoBean(String openId, String access_token, String nickName, String head) {
        this.openId = openId;
        this.access_token = access_token;
        this.nickName = nickName;
        this.head = head;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHead() {
        return head;
    }
}
