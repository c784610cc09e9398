/*
 * Encrypts a string with an RSA public key given as Base64 X.509 SubjectPublicKeyInfo text and
 * returns Base64 ciphertext. It returns null on empty arguments or on any decoding, key or cipher
 * error.
 */
package com.zenvelor.encryptscheme.algorithm;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAEncryption implements EncryptionAlgorithm {

    @Override
    public String encrypt(String input, String key) {
        if(TextUtils.isEmpty(input) || TextUtils.isEmpty(key)){
            Log.e("RSAEncryption", "input or key is empty");
            return null;
        }
        Log.d("RSAEncryption", "input length:" + input.length());

        String ret = null;
        try {
            // The key string must decode to DER public-key bytes. A malformed string throws inside
            // the try and yields null.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
            final String RSA = "RSA";
            KeyFactory key_factory = KeyFactory.getInstance(RSA);
            // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key accepts at most 245 input
            // bytes. Longer input makes doFinal throw, and the result is null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key_factory.generatePublic(keySpec));
            // Plaintext bytes use the platform default charset.
            byte[] encryptStr = cipher.doFinal(input.getBytes());
            ret = Base64.encodeToString(encryptStr, Base64.DEFAULT);
            Log.d("RSAEncryption", "ret:" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


}
