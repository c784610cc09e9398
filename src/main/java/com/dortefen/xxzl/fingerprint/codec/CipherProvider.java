/*
 * Declares Cipher2, a pair of byte-array encrypt and decrypt methods, and getCipher, which casts a
 * native call's result to Cipher2.
 */
package com.dortefen.xxzl.fingerprint.codec;

import com.fort.andJni.JniLib1755051718;

/**
 * 加解密方法提供
 */
public class CipherProvider {

    public interface Cipher2 {
        byte[] encrypt(byte[] cleartext);
        byte[] decrypt(byte[] ciphertext);
    }

    /**
     * 返回加解密实现
     * @return {Cipher2}
     */
    public static Cipher2 getCipher() {
        return (Cipher2) JniLib1755051718.cL(31);
    }
}
