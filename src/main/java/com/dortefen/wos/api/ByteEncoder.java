package com.dortefen.wos.api;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字节摘要：SHA-1，小写十六进制
 */
public class ByteEncoder {

    public static String encode(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
