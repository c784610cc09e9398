/*
 * Hashes a token with a fixed salt in two salted SHA-1 passes and renders each digest as lowercase
 * hex.
 */
package com.soldavik.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能：校验工具类
 */

public class ValidUtils {

    // 密钥值
    private static String KEY_VALUE = "YOUR_TOKEN_SALT";

    /**
     * 按规则加密
     */
    public static String encodeToken(String token) {
        // The first pass hashes KEY_VALUE+token. Its 40-character hex result, followed by
        // KEY_VALUE, is hashed again.
        StringBuffer valid  = new StringBuffer();
        valid.append(KEY_VALUE).append(token);
        String value1 = encryptToSHA(valid.toString());

        StringBuffer valid2 = new StringBuffer();
        valid2.append(value1).append(KEY_VALUE);
        String value2 = encryptToSHA(valid2.toString());

        return value2;
    }

    /**
     *  加密成sha串
     */
    public static String encryptToSHA(String info) {
        byte[] digesta = null;
        try {
            MessageDigest alga = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so non-ASCII tokens can hash differently
            // across charsets.
            alga.update(info.getBytes());
            digesta = alga.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        String rs = byte2hex(digesta);
        return rs;
    }

    /**
     *  字节数组转十六进制字符串
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for(int i=0; i<b.length; i++) {
            // Masking with 0xFF drops sign extension, so byte -1 becomes "ff". Byte 10 gives "a",
            // which is padded to "0a", keeping two characters per byte.
            stmp = (Integer.toHexString(b[i] & 0XFF));
            if(stmp.length() == 1) {
                hs += ("0"+stmp);
            }else {
                hs += stmp;
            }
        }
        return hs;
    }
}
