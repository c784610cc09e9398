/*
 * Encrypts a UTF-8 string with triple DES (DESede) and returns Base64 text. encrypt checks the
 * arguments and converts encodings, while encryptDesede builds the secret key from raw key bytes
 * and runs the cipher. Every exception is caught in encrypt and reported as a null result.
 */
package com.zenvelor.encryptscheme.algorithm;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DESEncryption implements EncryptionAlgorithm {


    /**
     * Throws instead of returning null, so encrypt can handle all failures in one catch.
     */
    private static byte[]  encryptDesede(byte[] key, byte[] src) throws
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // DESedeKeySpec reads the first 24 bytes of key and throws InvalidKeyException if fewer
        // are given. Bytes past 24 are ignored.
        DESedeKeySpec dks = new DESedeKeySpec(key);
        // SecretKeyFactory用于将DESedeKeySpec对象转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        // PKCS7 padding fills the last 8-byte block, so a 10-byte input becomes 16 bytes of
        // ciphertext and a 16-byte input becomes 24.
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        return cipher.doFinal(src);
    }


    @Override
    public String encrypt(String input, String key){

        if(TextUtils.isEmpty(input) || TextUtils.isEmpty(key)){
            Log.e("DESEncryption", "input or key is empty");
            return null;
        }

        Log.d("DESEncryption", "input length:" + input.length());

        String ret = null;
        byte[] plainBytes = null;
        try {
            plainBytes = input.getBytes("UTF-8");
            // Key bytes use the platform default charset, while the plaintext was encoded
            // explicitly as UTF-8 above.
            byte[] encryptByte = encryptDesede(key.getBytes(), plainBytes);
            // Base64.DEFAULT inserts line breaks into longer output, so callers URL-encode the
            // result.
            ret = Base64.encodeToString(encryptByte, Base64.DEFAULT);
            Log.d("DESEncryption", "ret:" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
