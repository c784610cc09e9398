package com.dortefen.lbg.meeting.api.bean;

/**
 * 会议室信息：房间号、房间码和主持人码；也是 MeetingManager 保存的当前房间
 */
public class MeetingRoomBean {

    private int code;
    private String message;
    private String roomId;
    private String roomCode;
    private String hostCode;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getHostCode() {
        return hostCode;
    }

    public void setHostCode(String hostCode) {
        this.hostCode = hostCode;
    }
}
