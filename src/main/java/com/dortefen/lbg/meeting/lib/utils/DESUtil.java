/*
 * Encrypts strings with DES and returns the ciphertext as lowercase hex. encrypt builds the key
 * from the PASSWORD constant through toUtf8, encrypts the plaintext's bytes and passes the result
 * to byteArrayToHexStr.
 */
package com.dortefen.lbg.meeting.lib.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密工具类
 */
public class DESUtil {

    // 密钥
    private final static String PASSWORD = "";
    private final static String ALGORITHM = "DES";
    private final static String CIPHER_ALGORITHM = "DES/ECB/PKCS7Padding";
    private static final String CHARSET = "UTF-8";
    
    /**
     * 加密明文字符串
     *
     * @param plaintext 待加密的明文字符串
     * @return 加密后的密文字符串，失败时返回原字符串
     */
    public static String encrypt(String plaintext) {
        // Null in gives null out; any exception during key setup or encryption is printed and the
        // plaintext is returned unchanged, so a returned string is not always hex.
        if (plaintext == null) {
            return null;
        }
        SecretKey deskey = null;
        DESKeySpec spec = null;
        try {
            spec = new DESKeySpec(toUtf8(PASSWORD).getBytes());
            SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(ALGORITHM);
            deskey = keyfactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            // getBytes with no charset argument uses the platform default encoding.
            byte[] encryptData = cipher.doFinal(plaintext.getBytes());
            return byteArrayToHexStr(encryptData);
        } catch (Exception e) {
            e.printStackTrace();
            return plaintext;
        }
    }

    private static String byteArrayToHexStr(byte[] ba) {
        StringBuilder sb = new StringBuilder();
        for (byte aBa : ba) {
            // Masking with 0xFF turns a signed byte into 0 to 255: byte -5 becomes 251 and prints
            // as "fb", while byte 10 prints as "a" and is padded to "0a", so every byte takes two
            // characters.
            String s = Integer.toHexString(aBa & 0xFF);
            sb.append((s.length() == 1) ? "0" : "").append(s);
        }
        return sb.toString().trim();
    }
    /**
     * 处理密码，使DES加密密钥操作支持中文
     */
    private static String toUtf8(String s) {
        String ret = null;
        try {
            ret = new String(s.getBytes(CHARSET), CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
