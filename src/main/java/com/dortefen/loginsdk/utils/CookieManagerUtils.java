package com.dortefen.loginsdk.utils;

import android.content.Context;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.model.CookieBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 把登录票据同步进 WebView 的 cookie
 */
public final class CookieManagerUtils {

    private CookieManagerUtils() {
    }

    public static void saveCookies(Context context, ArrayList<CookieBean> cookies) {
        CookieUtils.saveCookies(cookies);
    }

    /**
     * 名值对写入票据域（未设置 ticketKey 时为默认域）
     */
    public static void syncCookiesFromMap(Context context, Map<String, String> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return;
        }
        String domain = StringUtils.isEmpty(LoginSettings.ticketKey) ? CookieUtils.DEFAULT_DOMAIN : LoginSettings.ticketKey;
        ArrayList<CookieBean> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            list.add(new CookieBean(domain, entry.getKey(), entry.getValue()));
        }
        CookieUtils.saveCookies(list);
    }

    /**
     * 退出登录后清掉 WebView 里的登录 cookie
     */
    public static void restoreCookies(Context context) {
        CookieUtils.clearPpu();
    }
}
