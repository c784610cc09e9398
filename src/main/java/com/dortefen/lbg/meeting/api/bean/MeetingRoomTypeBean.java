package com.dortefen.lbg.meeting.api.bean;

/**
 * 查询房间类型的应答：只有 type 为 1 的房间可以从这里加入
 */
public class MeetingRoomTypeBean {

    private int code;
    private String message;
    private int type;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
