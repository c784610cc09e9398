package com.dortefen.lbg.meeting.lib.bean;

/**
 * 主持人离开前转让主持人的应答：code 为 0 即成功
 */
public class MeetingChangeHostBeforeLeaveBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
