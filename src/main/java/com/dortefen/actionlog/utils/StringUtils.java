package com.dortefen.actionlog.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null返回空串，其它原样返回
     */
    public static String safeString(String s) {
        return s == null ? "" : s;
    }
}
