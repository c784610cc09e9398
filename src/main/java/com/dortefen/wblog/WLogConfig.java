/*
 * Holds fixed limits plus one per-instance debug flag. The constructor is private, so instances
 * come only from Builder.build, where the flag defaults to false. MAX_TOTAL_FILE_SIZE evaluates to
 * 104857600 and MAX_SINGLE_FILE_SIZE to 10485760.
 */
package com.dortefen.wblog;

public class WLogConfig {
    /**
     * 最大存储用户 信息 key 的大小
     */
    public static final int MAX_USER_SIZE = 100;

    /**
     * 最大文字串存储大小(超过该大小的字符串需要被截取)
     */
    public static final int MAX_STRING_SIZE = 5000;

    /**
     * SDCard 上 文件的总大小
     */
    public static final long MAX_TOTAL_FILE_SIZE = 1024 * 1024 * 100;

    /**
     * 每个文件的大小
     */
    public static final long MAX_SINGLE_FILE_SIZE = 1024 * 1024 * 10;


    /**
     * 最多保存日志的时间
     */
    public static final long MAX_DELETE_DAY = 30 * 24 * 60 * 60 * 1000L; // 30 天；

    /**
     * SDCard 最小剩余空间
     */
    public static final long MIN_SDCARD_SIZE = 1024 * 1024 * 100; // 100M。


    /**
     * 是否开启调用内部SDK 打印log 开关
     */
    public boolean mDebugLogEnable;


    private WLogConfig() {}

    /**
     * 配置构建器
     */
    public static final class Builder {

        /**
         * 调试日志开关
         */
        boolean debugEnabled = false;

        public Builder setDebugLogEnable(boolean enable) {
            debugEnabled = enable;
            return this;
        }

        /**
         * Copies the builder's flag into a new config, so changing the builder afterwards does not
         * affect configs already built.
         */
        public WLogConfig build() {
            WLogConfig config = new WLogConfig();
            config.mDebugLogEnable = debugEnabled;

            return config;
        }
    }
}
