package com.dortefen.loginsdk.utils;

import com.dortefen.loginsdk.login.WubaSetting;

/**
 * 地址拼接与存储转码
 */
public class EncodeUtils {

    /**
     * 同 {@link WubaSetting#newUrl(String, String)}
     */
    public static String joinUrl(String base, String path) {
        return WubaSetting.newUrl(base, path);
    }

    /**
     * 去掉首尾空白并以 "/" 结尾，以便直接拼接业务路径
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String ret = url.trim();
        return ret.endsWith("/") ? ret : ret + "/";
    }

    /**
     * 存储转码，写入与读出各调用一次；存储形式即原值
     */
    public static String transcode(String value) {
        return value;
    }
}
