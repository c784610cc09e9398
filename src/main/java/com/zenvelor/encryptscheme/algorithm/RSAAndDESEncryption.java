/*
 * Reverses the DES-and-RSA order. It first RSA-encrypts the input, reading the key as a Base64
 * public key. It then DESede-encrypts that Base64 ciphertext with the bytes of the same key
 * string. A null from the RSA stage returns null.
 */
package com.zenvelor.encryptscheme.algorithm;

import android.text.TextUtils;
import android.util.Log;

public class RSAAndDESEncryption implements EncryptionAlgorithm {

    @Override
    public String encrypt(String input, String key){

        if(TextUtils.isEmpty(input) || TextUtils.isEmpty(key)){
            Log.e("RSAAndDESEncryption", "input or key is empty");
            return null;
        }

        Log.d("RSAAndDESEncryption", "input length:" + input.length());

        String ret = new RSAEncryption().encrypt(input, key);
        if(ret == null){
            return null;
        }

        ret = new DESEncryption().encrypt(ret, key);

        return ret;
    }
}
