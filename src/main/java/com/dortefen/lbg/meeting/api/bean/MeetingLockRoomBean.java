package com.dortefen.lbg.meeting.api.bean;

/**
 * 锁定/解锁会议室的应答：code 为 0 即成功，message 为服务端说明
 */
public class MeetingLockRoomBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
