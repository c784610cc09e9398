/*
 * Data holder whose four fields are public and also have getters and setters, so callers may read
 * or write them either way with the same effect.
 */
package com.dortefen.lbg.meeting.api.bean;

public class MeetingClientInfoBean {
    public int code;
    public String message;
    public MeetingUserBean userInfo;
    public String hostCode;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MeetingUserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MeetingUserBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getHostCode() {
        return hostCode;
    }

    public void setHostCode(String hostCode) {
        this.hostCode = hostCode;
    }

    @Override
    public String toString() {
        // The output is labelled ClientInfoBean. userInfo is printed through its own toString, or
        // as null when unset.
        return "ClientInfoBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", userInfo=" + userInfo +
                ", hostCode='" + hostCode + '\'' +
                '}';
    }
}
