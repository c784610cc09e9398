package com.dortefen.xxzl.sauron.model;

import com.dortefen.xxzl.wb.WBKey;

import javax.crypto.BadPaddingException;

/**
 * 白盒加密
 */
public interface IWhiteBoxService {
    String getVersion();

    byte[] encrypt(String sessionId, int algorithm, WBKey key, byte[] input, String mode);

    byte[] encryptV4(String sessionId, int algorithm, WBKey key, byte[] input, String mode);

    byte[] encryptV4Ex(String sessionId, int algorithm, WBKey key, byte[] input, String mode) throws IllegalArgumentException;

    byte[] fileEncrypt(String sessionId, int algorithm, byte[] input, String mode) throws IllegalArgumentException;

    byte[] decrypt(String sessionId, int algorithm, WBKey key, byte[] input, String mode);

    byte[] fileDecrypt(String sessionId, int algorithm, byte[] input, String mode) throws IllegalArgumentException, BadPaddingException;

    byte[] sign(String sessionId, int algorithm, WBKey key, byte[] input);
}
