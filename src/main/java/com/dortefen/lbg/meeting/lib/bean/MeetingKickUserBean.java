package com.dortefen.lbg.meeting.lib.bean;

/**
 * 把某个参会端踢出频道的应答：code 为 0 即成功
 */
public class MeetingKickUserBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
