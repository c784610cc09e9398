package com.dortefen.loginsdk.network;

import android.os.Build;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.data.ReqExtendParamsServiceImpl;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.utils.CookieUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录请求的请求头：SDK 与设备信息、宿主附加的头、按域名带上的票据 cookie
 */
public final class RequestHeaders {

    private RequestHeaders() {
    }

    public static Map<String, String> getBaseHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("sdkversion", LoginClient.getSDKVersion());
        headers.put("os", "android");
        headers.put("osv", Build.VERSION.RELEASE);
        headers.put("appkey", LoginSettings.appKey);
        headers.put("deviceid", LoginPrefs.getDeviceId());
        return headers;
    }

    public static Map<String, String> getExtraHeaders() {
        return ReqExtendParamsServiceImpl.INSTANCE.getHeaderParams();
    }

    /**
     * 该地址所在域的票据，作为 Cookie 头
     */
    public static Map<String, String> getHeadersForUrl(String url) {
        Map<String, String> headers = new HashMap<>();
        String host = android.net.Uri.parse(url).getHost();
        if (!TextUtils.isEmpty(host)) {
            String cookies = CookieUtils.getCookiesWithNativeTickets(host);
            if (!TextUtils.isEmpty(cookies)) {
                headers.put("Cookie", cookies);
            }
        }
        return headers;
    }

    /**
     * 补上请求必带的 cookie：已登录时的用户 id
     */
    public static void fillCookies(Map<String, String> cookies) {
        String userId = LoginPrefs.getUserId();
        if (!TextUtils.isEmpty(userId) && !cookies.containsKey("uid")) {
            cookies.put("uid", userId);
        }
    }
}
