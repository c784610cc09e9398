package com.zenvelor.encryptscheme.algorithm;

/**
 * 加密算法，返回 Base64 文本，失败返回 null
 */
public interface EncryptionAlgorithm {

    String encrypt(String input, String key);
}
