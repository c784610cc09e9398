/*
 * Encrypts in two stages. AES first uses the key's first 24 characters. RSA then encrypts the
 * Base64 AES text, reading the same key string as a Base64 public key. A null from the AES stage
 * ends the chain with null.
 */
package com.zenvelor.encryptscheme.algorithm;

import android.text.TextUtils;
import android.util.Log;

public class AESAndRSAEncryption implements EncryptionAlgorithm {

    @Override
    public String encrypt(String input, String key) {
        if(TextUtils.isEmpty(input) || TextUtils.isEmpty(key)){
            Log.e("AESAndRSAEncryption", "input or key is empty");
            return null;
        }

        Log.d("AESAndRSAEncryption", "input length:" + input.length());

        String ret1 = new AESEncryption().encrypt(input, key);
        if(ret1 == null){
            return null;
        }
        ret1 = new RSAEncryption().encrypt(ret1, key);
        return ret1;
    }
}
