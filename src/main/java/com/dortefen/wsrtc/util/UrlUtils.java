package com.dortefen.wsrtc.util;

/**
 * 通话服务的地址。会议与信令服务由 wsrtc.server 设置（http://host:port，默认本机 8100）指定，
 * 环境（线上、集成、测试）只记录下来；setDomain 可改用别的服务地址。
 */
public class UrlUtils {

    public enum ENV {
        ONLINE, INTEG, TEST
    }

    private static ENV env = ENV.ONLINE;
    private static String domain;

    public static void setENV(ENV value) {
        if (value != null) {
            env = value;
        }
    }

    public static ENV getENV() {
        return env;
    }

    public static void setDomain(String value) {
        domain = value;
    }

    public static String getDomain() {
        if (domain != null && !domain.isEmpty()) {
            return domain;
        }
        return System.getProperty("wsrtc.server", "http://localhost:8100");
    }

    public static String getWRTCDomain() {
        return getDomain() + "/wrtc";
    }

    public static String getWssDomain() {
        return getDomain().replaceFirst("^http", "ws") + "/ws";
    }

    public static String getReporDomain() {
        return getDomain() + "/report";
    }

    public static String getCreateMeetingUrl() {
        return getDomain() + "/meeting/create";
    }

    public static String getBusyUrl() {
        return getDomain() + "/meeting/busy";
    }

    public static String getSendCommandUrl() {
        return getDomain() + "/meeting/command";
    }
}
