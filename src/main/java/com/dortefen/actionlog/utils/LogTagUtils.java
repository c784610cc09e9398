/*
 * Builds log tags by putting a fixed prefix in front of a class's simple name.
 */
package com.dortefen.actionlog.utils;

public class LogTagUtils {
    private static final String LOG_TAG_PREFIX = "58_";
    private static final String WB_LOG_TAG_PREFIX = "wb+";

    /**
     * 获取Log的Tag标志
     */
    public static String getLogTag(Class cls) {
        // For example, a class named Foo gets the tag 58_Foo.
        return LOG_TAG_PREFIX + cls.getSimpleName();
    }

    public static String getWbLogTag(Class cls) {
        return WB_LOG_TAG_PREFIX + cls.getSimpleName();
    }
}
