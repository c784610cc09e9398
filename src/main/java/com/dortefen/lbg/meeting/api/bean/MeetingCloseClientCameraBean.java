package com.dortefen.lbg.meeting.api.bean;

/**
 * 关闭成员摄像头的应答：code 为 0 即成功，message 为服务端说明
 */
public class MeetingCloseClientCameraBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
