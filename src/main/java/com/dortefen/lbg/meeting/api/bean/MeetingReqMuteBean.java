package com.dortefen.lbg.meeting.api.bean;

/**
 * 请求成员打开麦克风的应答：code 为 0 即成功，message 为服务端说明
 */
public class MeetingReqMuteBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
