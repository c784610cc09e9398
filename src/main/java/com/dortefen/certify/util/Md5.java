/*
 * Computes MD5 digests of byte arrays, either as the raw 16-byte digest or converted to a string
 * by Hex.toHexString.
 */
package com.dortefen.certify.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {

    /**
     * MD5 (byte)
     */
    public static byte[] encryptByte(byte[] source) {
        MessageDigest digest = null;
        byte[] rs = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            // A null source throws NullPointerException here, and it is not caught.
            digest.update(source, 0, source.length);
            rs = digest.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        // Stays null if MD5 is unavailable; encrypt passes that null through instead of formatting
        // it.
        return rs;
    }

    /**
     * MD5
     */
    public static String encrypt(byte[] source) {
        byte[] s = encryptByte(source);
        return (null != s) ? Hex.toHexString(s) : null;
    }

}
