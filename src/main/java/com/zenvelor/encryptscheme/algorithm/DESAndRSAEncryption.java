/*
 * Chains triple DES and RSA. The whole key string feeds DESede, and the same string, read as a
 * Base64 public key, then encrypts the Base64 DES output. A null from the DES stage returns null.
 */
package com.zenvelor.encryptscheme.algorithm;

import android.text.TextUtils;
import android.util.Log;

public class DESAndRSAEncryption implements EncryptionAlgorithm {

    @Override
    public String encrypt(String input, String key) {

        if(TextUtils.isEmpty(input) || TextUtils.isEmpty(key)){
            Log.e("DESAndRSAEncryption", "input or key is empty");
            return null;
        }

        Log.d("DESAndRSAEncryption", "input length:" + input.length());

        String ret = new DESEncryption().encrypt(input, key);
        if(ret == null){
            return null;
        }

        ret = new RSAEncryption().encrypt(ret, key);
        return ret;
    }
}
