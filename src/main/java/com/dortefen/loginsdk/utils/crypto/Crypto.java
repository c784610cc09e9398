package com.dortefen.loginsdk.utils.crypto;

/**
 * 记住的密码在本地的加密，同 {@link AesCipher}
 */
public class Crypto {

    public String encrypt(String password, String plain) {
        return AesCipher.aesEncryptString(plain, password);
    }

    public String decrypt(String password, String encrypted) {
        return AesCipher.aesDecryptString(encrypted, password);
    }
}
