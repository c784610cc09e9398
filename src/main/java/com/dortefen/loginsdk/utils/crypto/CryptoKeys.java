package com.dortefen.loginsdk.utils.crypto;

/**
 * 本地加密口令以字符数组给出，原样取回
 */
public final class CryptoKeys {

    private CryptoKeys() {
    }

    public static char[] decode(char[] key) {
        return key == null ? new char[0] : key.clone();
    }
}
