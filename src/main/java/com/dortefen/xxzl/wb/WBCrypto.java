/*
 * Static Java entry points over the native library whitebox, which is loaded once when the class
 * is first initialized. The public wrappers pass the key id, data and aad straight to the native
 * encrypt, decrypt or encryptV4 methods. The plain encrypt and decrypt wrappers pass flag 0, and
 * the file variants pass flag 1. Decryption can also throw BadPaddingException from native code.
 */
package com.dortefen.xxzl.wb;

import javax.crypto.BadPaddingException;

public final class WBCrypto {
    static {
        // If the library cannot be found, an UnsatisfiedLinkError is thrown during class
        // initialization, and none of the methods can be used.
        System.loadLibrary("whitebox");
    }

    // constructor
    public WBCrypto() {
    }

    public static byte[] encrypt(int keyid, WBKey WBK, byte[] message,
                                 String aad) throws IllegalArgumentException {
        return (encrypt(keyid, message, aad, 0));
    }

    public static byte[] encryptV4(int keyid, WBKey WBK, byte[] message,
                                   String aad) throws IllegalArgumentException {
        return (encryptV4(keyid, message, aad));
    }

    // helper
    public static byte[] decrypt(int keyid, WBKey WBK, byte[] ciphtertext,
                                 String aad) throws IllegalArgumentException, BadPaddingException {
        return (decrypt(keyid, ciphtertext, aad, 0));
    }

    // file
    public static byte[] fileEncrypt(int keyid, byte[] message, String aad)
            throws IllegalArgumentException {
        return encrypt(keyid, message, aad, 1);
    }

    public static byte[] fileDecrypt(int keyid, byte[] message, String aad)
            throws IllegalArgumentException, BadPaddingException {
        return decrypt(keyid, message, aad, 1);
    }

    // native
    public static native byte[] decrypt(int keyid, byte[] ciphtertext, String aad, int flag)
            throws IllegalArgumentException, BadPaddingException;

    public static native byte[] encrypt(int keyid, byte[] message, String aad, int flag)
            throws IllegalArgumentException;

    public static native byte[] encryptV4(int keyid, byte[] message, String aad)
            throws IllegalArgumentException;

    /**
     * encryptV4Ex has no wrapper here and is called directly.
     */
    public static native byte[] encryptV4Ex(int keyid, byte[] message, String aad)
            throws IllegalArgumentException;
}
