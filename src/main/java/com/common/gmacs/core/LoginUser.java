package com.common.gmacs.core;

/**
 * IM登录用户
 */

public class LoginUser {

    /**
     * IM ID，用户IM账号
     */
    public String userId;
    /**
     * IM SOURCE，用户IM账号的来源
     */
    public int userSource;
    /**
     * IM TOKEN，用户IM登录凭证
     */
    public String imToken;
    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * @param userId     用户userid
     * @param userSource 用户userSource
     * @param imToken    用户imToken
     * @param deviceId   用户deviceId
     */
    public LoginUser(String userId, int userSource, String imToken, String deviceId) {
        // Values are stored as given, with no validation of id, token or device id.
        this.userId = userId;
        this.deviceId = deviceId;
        this.imToken = imToken;
        this.userSource = userSource;
    }
}
