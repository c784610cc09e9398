package com.dortefen.lbg.meeting.api.bean;

/**
 * 移出成员的应答：code 为 0 即成功，message 为服务端说明
 */
public class MeetingOutUserBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
