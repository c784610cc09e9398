package com.dortefen.loginsdk.model;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 用户基本信息接口的返回，用户字段在 "data" 中
 */
public class UserInfo extends PassportCommonBean {

    private String name;
    private String nickname;
    private String face;
    private String birthday;
    private int sex = -1;
    private String mobile;
    private boolean verifiedMobile;
    private boolean weixinVerified;
    private boolean qqVerified;
    private boolean weiboVerified;
    private String realMobile;
    private boolean userSupportFinger;
    private String sessionKey;
    private String sessionToken;
    private ArrayList<CookieBean> tickets;
    private JSONObject data;

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        if (jsonObject == null) {
            return;
        }
        data = jsonObject.optJSONObject("data");
        if (data == null) {
            return;
        }
        name = data.optString("name");
        nickname = data.optString("nickname");
        face = data.optString("face");
        birthday = data.optString("birthday");
        sex = data.optInt("sex", -1);
        mobile = data.optString("mobile");
        verifiedMobile = data.optBoolean("verifiedmobile");
        weixinVerified = data.optBoolean("weixinverified");
        qqVerified = data.optBoolean("qqverified");
        weiboVerified = data.optBoolean("weiboverified");
        realMobile = data.optString("realmobile");
        userSupportFinger = data.optBoolean("supportfinger");
        sessionKey = data.optString("sessionkey");
        sessionToken = data.optString("sessiontoken");
        if (data.has("ticket")) {
            tickets = CookieListParser.parse(data.optJSONArray("ticket"));
        }
    }

    /**
     * 返回里的 "data" 对象，没有时为 null
     */
    public JSONObject getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNickName() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public String getHeadUrl() {
        return face;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isVerifiedMobile() {
        return verifiedMobile;
    }

    public boolean isWeixinVerified() {
        return weixinVerified;
    }

    public boolean isQqVerified() {
        return qqVerified;
    }

    public boolean isWeiboverified() {
        return weiboVerified;
    }

    public String getRealMobile() {
        return realMobile;
    }

    public boolean isUserSupportFinger() {
        return userSupportFinger;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public ArrayList<CookieBean> getTickets() {
        return tickets;
    }

    public void setTicketArray(ArrayList<CookieBean> tickets) {
        this.tickets = tickets;
    }
}
