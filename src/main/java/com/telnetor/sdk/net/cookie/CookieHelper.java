package com.telnetor.sdk.net.cookie;

import android.text.TextUtils;

/**
 * 保存接入方传入的cookie, 每个请求以PPU参数带上
 */
public class CookieHelper {

    private static String cookie;

    public static void setCookie(String value) {
        cookie = value;
    }

    /**
     * cookie中PPU的值; 没有"PPU="项时整个cookie即为PPU
     */
    public static String getPpu() {
        if (TextUtils.isEmpty(cookie)) {
            return "";
        }
        for (String item : cookie.split(";")) {
            String pair = item.trim();
            if (pair.startsWith("PPU=")) {
                return pair.substring(4);
            }
        }
        return cookie.contains("=") ? "" : cookie;
    }
}
