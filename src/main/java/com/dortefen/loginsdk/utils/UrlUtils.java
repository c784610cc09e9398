package com.dortefen.loginsdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.loginsdk.login.WubaSetting;

/**
 * 登录接口地址工具
 */
public class UrlUtils {

    /**
     * 同 {@link WubaSetting#newUrl(String, String)}
     */
    public static String join(String base, String path) {
        return WubaSetting.newUrl(base, path);
    }

    public static String resolveUrl(String url) {
        return EncodeUtils.normalizeUrl(url);
    }

    /**
     * 定向地址里的 token 参数，没有时为 null
     */
    public static String parseDirectUrl(String directUrl) {
        if (TextUtils.isEmpty(directUrl)) {
            return null;
        }
        return Uri.parse(directUrl).getQueryParameter("token");
    }
}
