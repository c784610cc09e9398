package com.dortefen.loginsdk.utils;

import android.text.TextUtils;

/**
 * 域名整理：CookieManager 按 url 取 cookie，去掉开头的 "." 并在没有协议时补上 https://
 */
public final class DomainUtils {

    private DomainUtils() {
    }

    public static String formatDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return domain;
        }
        domain = domain.trim();
        if (domain.contains("://")) {
            return domain;
        }
        while (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        return "https://" + domain;
    }
}
