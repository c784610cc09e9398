/*
 * Stand-in for the native half of RsaCryptService (libcom_dortefen_uc_rsa's JNI functions), for the
 * Robolectric host: encrypt XORs the bytes with a fixed key and writes them as Base64, so that the
 * local sign-in server (LocalPassportServer) can read the field back with decrypt.
 */
package com.dortefen.uc;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@Implements(className = "com.dortefen.uc.RsaCryptService")
public class ShadowRsaCryptService {
    private static final byte[] KEY = "local-passport".getBytes(StandardCharsets.UTF_8);

    @Implementation
    protected static void init(Context context) {
    }

    @Implementation
    protected static String encrypt(byte[] str) {
        return Base64.getEncoder().encodeToString(xor(str));
    }

    @Implementation
    protected static String version() {
        return "local";
    }

    /** The server's half: the plain text of a field that encrypt wrote, or null if it is not such a field. */
    public static String decrypt(String cipher) {
        try {
            return new String(xor(Base64.getDecoder().decode(cipher)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] xor(byte[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) (in[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }
}
