/*
 * Holds static settings for the build and the server environment. The environment flags are public
 * and non-final, so they can be changed at run time, and isReleaseServerENV reports only
 * RELEASE_SERVER_ENV.
 */
package com.zenvelor.pushrequest.http;

/**
 * 应用级别配置信息
 */

public class ApplicationConfig {
    public static final boolean isDebug = false;

    // 编码格式
    public static final String PROJECT_ENCODING = "UTF-8";
    public static boolean TEST_SERVER_ENV = true; // 是否为测试服务器
    public static boolean STABLE_SERVER_ENV = false; // 是否为Stable服务器
    public static boolean SANDBOX_SERVER_ENV = false; // 是否为Sandbox服务器
    public static boolean RELEASE_SERVER_ENV = false; // 是否为正式服务器
    public static boolean TEST_SERVER_FLAG = true;

    /**
     * 获取当前是否为正式服务器环境
     *
     * @return true：正式服务器环境，false：其他环境
     */
    public static boolean isReleaseServerENV() {
        return RELEASE_SERVER_ENV;
    }
}
