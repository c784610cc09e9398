/* Stand-in for the RTC SDK's join parameters (the SDK's media engine can't run here; see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot.params;

public class WBInitConfig {
    private String appID;
    private String channel_id;
    private String rtc_token;
    private String user_id;
    private String rtm_userid;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getRtc_token() {
        return rtc_token;
    }

    public void setRtc_token(String rtc_token) {
        this.rtc_token = rtc_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRtm_userid() {
        return rtm_userid;
    }

    public void setRtm_userid(String rtm_userid) {
        this.rtm_userid = rtm_userid;
    }
}
