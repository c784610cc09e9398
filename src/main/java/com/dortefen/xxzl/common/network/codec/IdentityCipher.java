/*
 * Implements Cipher2 as a pass-through: encrypt and decrypt hand back the same array they receive.
 */
package com.dortefen.xxzl.common.network.codec;

public class IdentityCipher implements CipherProvider.Cipher2 {

    @Override
    public byte[] decrypt(byte[] data) {
        return data;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return data;
    }
}
