package com.dortefen.wrtm.bean;

/**
 * Who joins which channel. The compose uid names this member on this channel: app id, channel id
 * and user id joined by ':'.
 */
public class WRTMChannelParam {

    private String appId;
    private String token;
    private String channelId;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComposeUid() {
        return appId + ":" + channelId + ":" + userId;
    }
}
