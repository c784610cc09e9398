/*
 * Mutable data holder with one private field per value, each exposed through a plain getter and
 * setter, plus a toString for logging. It does no validation and derives no values. Unset ints and
 * longs stay 0 and unset strings stay null.
 */
package com.dortefen.lbg.meeting.api.bean;

public class MeetingCheckChannelBean {
    private int code;
    private String message;
    private int secret;
    private long startTime;
    private int roomstate;
    private long endTime;
    private int hostMode;
    private String hostMiniCode;
    private String channelAppId;
    private int channelSource;
    private String biz;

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

    public int getSecret() {
        return secret;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getRoomstate() {
        return roomstate;
    }

    public void setRoomstate(int roomstate) {
        this.roomstate = roomstate;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getHostMode() {
        return hostMode;
    }

    public void setHostMode(int hostMode) {
        this.hostMode = hostMode;
    }

    public String getHostMiniCode() {
        return hostMiniCode;
    }

    public void setHostMiniCode(String hostMiniCode) {
        this.hostMiniCode = hostMiniCode;
    }

    public String getChannelAppId() {
        return channelAppId;
    }

    public void setChannelAppId(String channelAppId) {
        this.channelAppId = channelAppId;
    }

    public int getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(int channelSource) {
        this.channelSource = channelSource;
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    @Override
    public String toString() {
        // Prints every field, but biz follows secret instead of keeping declaration order, and
        // channelSource is printed inside quotes.
        return "MeetingCheckChannelBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", secret=" + secret +
                ", biz=" + biz +
                ", startTime=" + startTime +
                ", roomstate=" + roomstate +
                ", endTime=" + endTime +
                ", hostMode=" + hostMode +
                ", hostMiniCode='" + hostMiniCode + '\'' +
                ", channelAppId='" + channelAppId + '\'' +
                ", channelSource='" + channelSource + '\'' +
                '}';
    }
}
