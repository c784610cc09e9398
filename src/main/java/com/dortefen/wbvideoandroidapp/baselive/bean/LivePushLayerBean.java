package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * What a push screen's layers need to broadcast: the stream's size and rates, the live session's
 * app id, source and biz, the channel, the co-host room (RTC) and the title, cover and push URL.
 */
public class LivePushLayerBean {
    private int width;
    private int height;
    private int frameRate;
    private int bitRate;
    private long appId;
    private long source;
    private String biz;
    private long channelId;
    private String rtcRoomId;
    private String rtcClientId;
    private String rtcToken;
    private String rtcSecret;
    private String title;
    private String pushUrl;
    private String cover_url;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getSource() {
        return source;
    }

    public void setSource(long source) {
        this.source = source;
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getRtcRoomId() {
        return rtcRoomId;
    }

    public void setRtcRoomId(String rtcRoomId) {
        this.rtcRoomId = rtcRoomId;
    }

    public String getRtcClientId() {
        return rtcClientId;
    }

    public void setRtcClientId(String rtcClientId) {
        this.rtcClientId = rtcClientId;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public String getRtcSecret() {
        return rtcSecret;
    }

    public void setRtcSecret(String rtcSecret) {
        this.rtcSecret = rtcSecret;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getCover_url() {
        return cover_url;
    }
}
