package com.dortefen.wblog.net;

/**
 * wlog服务端地址，由系统属性wblog.host（测试环境wblog.test.host）设置
 */
public class LogUrls {

    private static final String HOST_KEY = "wblog.host";
    private static final String TEST_HOST_KEY = "wblog.test.host";
    private static final String DEFAULT_HOST = "http://localhost:8080";

    private static String host(boolean isTest) {
        String host = System.getProperty(isTest ? TEST_HOST_KEY : HOST_KEY);
        return host == null || host.isEmpty() ? DEFAULT_HOST : host;
    }

    /**
     * 开关及待上传日志配置
     */
    public static String checkMarkUrl(boolean isTest) {
        return host(isTest) + "/wlog/checkmark";
    }

    /**
     * 日志文件上传
     */
    public static String uploadLogUrl(boolean isTest) {
        return host(isTest) + "/wlog/upload";
    }

    /**
     * 用户标识上报
     */
    public static String recordInfoUrl(boolean isTest) {
        return host(isTest) + "/wlog/recordinfo";
    }
}
