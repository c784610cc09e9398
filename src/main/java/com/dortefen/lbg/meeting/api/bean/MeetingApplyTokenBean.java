package com.dortefen.lbg.meeting.api.bean;

/**
 * 申请入会 token 的应答：code 为 0 即成功；token 用于加入频道，host 为 1 表示本人是主持人
 */
public class MeetingApplyTokenBean {

    private int code;
    private String message;
    private String token;
    private int host;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getHost() {
        return host;
    }
}
