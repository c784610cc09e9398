/*
 * Carries an authorization or user-info response on top of BaseResModel's result and msg; it has
 * the same token fields as AuthResultBean but no desenPhone or confirmCode.
 */
package cn.com.chinatelecom.gateway.lib.model;

/**
 * 授权成功或获取用户的信息
 */
public class AuthResultModel extends BaseResModel {
    public String accessToken;

    /**
     * Boxed Long, so an absent value stays null and prints as "null".
     */
    public Long atExpiresIn;

    public String refreshToken;

    public Long rfExpiresIn;

    public long timeStamp;

    public String status;

    public String loginMode;

    public String openId;
    public String userRiskRating;

    public String ipRiskRating;

    @Override
    public String toString() {
        // Prints every field except userRiskRating and ipRiskRating.
        return "{" +
                "result=\'" + result + "\', " +
                "msg=" + msg + "," +
                "accessToken=\'" + accessToken + "\', " +
                "atExpiresIn=" + atExpiresIn + "\', " +
                "refreshToken=\'" + refreshToken + "\', " +
                "rfExpiresIn=" + rfExpiresIn + "\', " +
                "timeStamp=" + timeStamp + "\', " +

                "openId=\'" + openId + "\', " +
                "status=\'" + status + "\', " +
                "loginMode=\'" + loginMode + "\'" +
                "}";
    }
}
