package com.dortefen.loginsdk.utils;

/**
 * 日志标签
 */
public final class LogUtil {

    private LogUtil() {
    }

    /**
     * 类的简单名作标签，超过 23 个字符（Android 标签上限）时截断
     */
    public static String makeLogTag(Class<?> cls) {
        String name = cls.getSimpleName();
        return name.length() > 23 ? name.substring(0, 23) : name;
    }
}
