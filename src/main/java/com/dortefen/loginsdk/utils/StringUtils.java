package com.dortefen.loginsdk.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * null、空串或只含空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 预取的掩码手机号（如 138****1234）原样给出，null 时为空串
     */
    public static String formatMaskedMobile(String maskedMobile) {
        return maskedMobile == null ? "" : maskedMobile.trim();
    }
}
