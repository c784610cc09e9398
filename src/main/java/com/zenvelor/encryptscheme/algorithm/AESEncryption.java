/*
 * Encrypts a string with AES under a key made from the first 24 characters of the given key
 * string, and returns Base64 text. It returns null on empty input, a short key or any cipher
 * failure.
 */
package com.zenvelor.encryptscheme.algorithm;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption implements EncryptionAlgorithm {

    @Override
    public String encrypt(String input, String key)  {
        if(TextUtils.isEmpty(input) || TextUtils.isEmpty(key)){
            Log.e("AESEncryption", "input or key is empty");
            return null;
        }

        // Keys shorter than 24 characters are rejected. Longer keys are cut to 24, so characters
        // past that point have no effect.
        if (key.length() < 24) {
            return null;
        }
        key = key.substring(0,24);
        String ret = null;

        Log.d("AESEncryption", "input length:" + input.length());
        try {
            // Twenty-four characters give a 24-byte AES key only when each one encodes to a single
            // byte. Otherwise the byte length changes, init throws, and the catch leaves ret null.
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(),"AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // Input bytes use the platform default charset, and Base64.DEFAULT wraps lines in the
            // output.
            ret = Base64.encodeToString(cipher.doFinal(input.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
        Log.d("AESEncryption", "ret :" + ret);
        return ret;
    }
}
