package com.dortefen.lbg.meeting.api.bean;

/**
 * 转让主持人的应答：code 为 0 即成功，message 为服务端说明
 */
public class MeetingChangeHostBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
