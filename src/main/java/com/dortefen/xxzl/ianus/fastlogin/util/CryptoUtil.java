package com.dortefen.xxzl.ianus.fastlogin.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * 十六进制串转成AES密钥，32位十六进制对应AES-128
     */
    public static SecretKeySpec buildKey(String hex) {
        byte[] key = new byte[hex.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new SecretKeySpec(key, "AES");
    }

    /**
     * AES/ECB/PKCS5Padding加密，结果Base64
     */
    public static String encrypt(SecretKeySpec key, String plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
