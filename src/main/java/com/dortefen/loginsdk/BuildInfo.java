package com.dortefen.loginsdk;

/**
 * 编译信息.
 */
public final class BuildInfo {

    /**
     * 是否是测试模式.
     */
    public static final boolean isDebug = false;

    /**
     * 包名.
     */
    public static final String packageName = "com.dortefen.loginsdk";

    /**
     * 编译的版本类型，debug或者release.
     */
    public static final String buildType = "release";

    /**
     * 版本代码.
     */
    public static final int versionCode = 1;

    /**
     * 版本名.
     */
    public static final String versionName = "2.5.5.0";

    /**
     * 编译时间.
     */
    public static final String buildTime = "2022-08-31 14:05";

}
