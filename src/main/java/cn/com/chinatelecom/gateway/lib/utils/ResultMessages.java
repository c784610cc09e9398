package cn.com.chinatelecom.gateway.lib.utils;

/**
 * Messages of the results that the auth page reports to the app.
 */
public class ResultMessages {

    public static String getMessage(int code) {
        switch (code) {
            case 0:
                return "认证成功";
            case -7001:
                return "认证结果解析失败";
            case -7002:
                return "用户取消登录";
            default:
                return "认证失败(" + code + ")";
        }
    }
}
