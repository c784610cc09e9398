package com.dortefen.xxzl.sauron.util;

public class StringUtil {
    /**
     * 全部不为 null 且不全是空白时返回 true
     */
    public static boolean isNotBlanks(String... values) {
        for (String value : values) {
            if (value == null || value.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
