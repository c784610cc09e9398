/*
 * Holds the fields of an authorization or user-info response on top of BaseResModel's result and
 * msg, with toString building a one-line text form for logs.
 */
package cn.com.chinatelecom.gateway.lib.model;

/**
 * 授权成功或获取用户新信息 返回实体类
 */
public class AuthResultBean extends BaseResModel {
    public String accessToken;

    /**
     * Boxed, so it stays null when never set and toString then prints "null"; the same holds for
     * rfExpiresIn.
     */
    public Long atExpiresIn;

    public String refreshToken;

    public Long rfExpiresIn;

    /**
     * Primitive, so it reads 0 rather than null when unset.
     */
    public long timeStamp;

    public String desenPhone;
    public String confirmCode;

    public String status;

    public String loginMode;

    public String openId;
    public String userRiskRating;

    public String ipRiskRating;

    @Override
    public String toString() {
        // Covers result, msg, tokens, expiries, timestamp, desenPhone, confirmCode, openId, status
        // and loginMode; the two risk ratings are not included.
        return "{" +
                "result=\'" + result + "\', " +
                "msg=" + msg + "," +
                "accessToken=\'" + accessToken + "\', " +
                "atExpiresIn=" + atExpiresIn + "\', " +
                "refreshToken=\'" + refreshToken + "\', " +
                "rfExpiresIn=" + rfExpiresIn + "\', " +
                "timeStamp=" + timeStamp + "\', " +

                "desenPhone=\'" + desenPhone + "\', " +
                "confirmCode=\'" + confirmCode + "\', " +
                "openId=\'" + openId + "\', " +
                "status=\'" + status + "\', " +
                "loginMode=\'" + loginMode + "\'" +
                "}";
    }
}
