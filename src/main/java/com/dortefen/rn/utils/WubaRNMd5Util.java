package com.dortefen.rn.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5 工具
 */
public final class WubaRNMd5Util {

    private WubaRNMd5Util() {
    }

    /**
     * The 32 lower-case hex digits of the text's md5, "" for null.
     */
    public static String MD532(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return SecurityHelper.toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
