/*
 * Holds the tokens, device, channel and account details of one signed-in session, together with
 * its cookie list. The full constructor turns null or empty strings into "" before storing them.
 * cookiesToJson and parseCookies convert the cookie list to and from a JSON array string through
 * CookieBean.toJson and fromJson, so only name, value and domain survive a round trip.
 */
package com.dortefen.loginsdk.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dortefen.loginsdk.utils.StringUtils;

public class LoginSession {

    // OpenId
    public String openId;

    // AccessToken
    public String accessToken;

    // UnionId
    public String unionId;

    // RefreshToken
    public String refreshToken;

    // DeviceId
    public String deviceId;

    // 渠道号
    public String channel;
    
    public String sessionKey;
    
    // remark
    public String remark;
    
    // extraInfo
    public String extra;

    // timestamp
    public long timestamp;

    // cookie list
    public ArrayList<CookieBean> cookies;

    // 账号列表页显示与切换用的账号信息
    public String userId;
    public String userName;
    public String mobile;
    public String headUrl;
    public String bizPath;
    public String bizDomain;

    public LoginSession() {

    }

    /**
     * Each string argument is replaced with "" when TextUtils.isEmpty reports it null or empty, so
     * these six fields are non-null after this constructor. sessionKey, remark, extra, cookies and
     * the account fields stay null.
     */
    public LoginSession(String accessToken, String refreshToken, String openId, String unionId
        , String deviceId, String channel, long timestamp) {
        accessToken = TextUtils.isEmpty(accessToken) ? "" : accessToken;
        refreshToken = TextUtils.isEmpty(refreshToken) ? "" : refreshToken;
        openId = TextUtils.isEmpty(openId) ? "" : openId;
        unionId = TextUtils.isEmpty(unionId) ? "" : unionId;
        deviceId = TextUtils.isEmpty(deviceId) ? "" : deviceId;
        channel = TextUtils.isEmpty(channel) ? "" : channel;

        this.openId = openId;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.refreshToken = refreshToken;
        this.deviceId = deviceId;
        this.channel = channel;
        this.timestamp = timestamp;
    }

    /**
     * Returns "" for a null or empty list, and otherwise a JSON array string. A cookie whose
     * toJson returns null is left out instead of failing the whole list.
     */
    public String cookiesToJson() {
        String ret = "";

        if (cookies != null && !cookies.isEmpty()) {
            JSONArray array = new JSONArray();

            for (CookieBean cookie : cookies) {
                JSONObject json = cookie.toJson();

                if (json != null) {
                    array.put(json);
                }
            }

            ret = array.toString();
        }

        return ret;
    }

    /**
     * Builds and returns a new list without assigning the cookies field. Input that
     * StringUtils.isEmpty accepts gives an empty list. Text that is not a JSON array, or any
     * element that is not an object, makes the whole result null. Elements that lack name, value
     * or domain are skipped.
     */
    public ArrayList<CookieBean> parseCookies(String json) {
        ArrayList<CookieBean> cookies = new ArrayList<CookieBean>();

        if (!StringUtils.isEmpty(json)) {

            try {
                JSONArray array = new JSONArray(json);
                int count = array.length();

                if (count > 0) {
                    for (int i = 0; i < count; ++i) {
                        JSONObject obj = array.getJSONObject(i);
                        CookieBean cookie = CookieBean.fromJson(obj);

                        if (cookie != null) {
                            cookies.add(cookie);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cookies = null;
            }

        }

        return cookies;
    }
}
