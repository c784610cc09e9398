package com.telnetor.sdk.utils;

/**
 * 字符串转换: 去掉首尾空白, null按空串
 */
public class StringTransformUtils {

    public static String transform(String value) {
        return value == null ? "" : value.trim();
    }
}
