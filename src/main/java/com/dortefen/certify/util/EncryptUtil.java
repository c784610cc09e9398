/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * Base64 text without line breaks. A lazily created singleton derives its key once, in the private
 * constructor, from the lowercase hex SHA-256 of the board and brand text plus a fixed suffix.
 * Text encrypted on one device therefore decrypts only where the same board and brand are
 * reported. Failures are printed and swallowed: encrypt then returns null and decrypt returns an
 * empty string.
 */
package com.dortefen.certify.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    private static final String TAG = "EncryptUtil";

    /**
     * Built on the first getInstance call; the check inside the synchronized block stops two
     * threads that both saw null from each building an instance.
     */
    private static EncryptUtil instance = null;

    /**
     * The first 16 of the 64 hex characters; as ASCII bytes they give a 16-byte, 128-bit AES key.
     */
    private String key = null;

    private EncryptUtil() {
        key = SHA(getDeviceSerialNumber() + "2VNS2QtdBd2u7").substring(0, 16);
    }

    public static EncryptUtil getInstance() {
        if (instance == null) {
            synchronized (EncryptUtil.class) {
                if (instance == null)
                    instance = new EncryptUtil();
            }
        }
        return instance;
    }

    private String getDeviceSerialNumber() {
        // Not unique per unit: any two devices reporting the same board and brand derive the same
        // key.
        return Build.BOARD + Build.BRAND;
    }

    private String SHA(String inStr) {
        if (inStr == null || inStr.length() <= 0)
            return null;
        byte[] inBytes = inStr.getBytes();
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(inBytes);
            byte[] outBytes = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < outBytes.length; i++) {
                // Masking with 0xff maps a signed byte into 0..255, so for example -1 becomes "ff"
                // rather than a long negative hex string, and 10 becomes "a", padded below to
                // "0a".
                String tmpStr = Integer.toHexString(outBytes[i] & 0xff);
                if (tmpStr.length() == 1)
                    sb.append('0');
                sb.append(tmpStr);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String encrypt(String valueToEnc) {
        String encryptedValue = null;

        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
            // The IV must be the same one decrypt uses, or decryption fails or yields garbage.
            c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(new byte[16]));
            // Uses the default charset, matching the new String call in decrypt.
            byte[] encValue = c.doFinal(valueToEnc.getBytes());
            encryptedValue = Base64.encodeToString(encValue, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedValue;

    }

    public String decrypt(String encryptedValue) {
        // Null or empty input comes back unchanged, which differs from a failed decryption, which
        // returns "".
        if (TextUtils.isEmpty(encryptedValue))
            return encryptedValue;
        String decryptedValue = "";
        try {
            // Malformed Base64 throws IllegalArgumentException, and a wrong key usually fails
            // padding in doFinal; both land in the catch and leave "".
            byte[] decordedValue = Base64.decode(encryptedValue, Base64.NO_WRAP);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
            c.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(new byte[16]));
            byte[] decValue = c.doFinal(decordedValue);
            decryptedValue = new String(decValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedValue;
    }

}
