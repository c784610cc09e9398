package com.zenvelor.encryptscheme.algorithm;

import android.text.TextUtils;
import android.util.Log;

public class RSAAndDESEncryption implements EncryptionAlgorithm {

    @Override
    public String encrypt(String input, String key){

        if(TextUtils.isEmpty(input) || TextUtils.isEmpty(key)){
            Log.e("RSAAndDESEncryption", "input :" + input);
            return null;
        }

        Log.d("RSAAndDESEncryption", "input :" + input);

        String ret = new RSAEncryption().encrypt(input, key);
        if(ret == null){
            return null;
        }

        ret = new DESEncryption().encrypt(ret, key);

        return ret;
    }
}
