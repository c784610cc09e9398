package com.dortefen.lbg.meeting.api.bean;

/**
 * 结束会议（全员移出）的应答：code 为 0 即成功，message 为服务端说明
 */
public class MeetingCloseRoomBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
