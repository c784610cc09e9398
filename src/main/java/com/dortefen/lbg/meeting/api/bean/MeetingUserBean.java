package com.dortefen.lbg.meeting.api.bean;

/**
 * 参会人的用户信息（客户端信息接口的 userInfo）。clientId 是 RTC 频道里的 uid，userId 用于查询身份。
 * The fields are public as well as exposed through accessors, like MeetingClientInfoBean.
 */
public class MeetingUserBean {
    public String clientId;
    public String userId;
    public String userName;
    public String roomId;
    public String roomCode;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }
}
