/*
 * DES encryption helpers keyed by Base64 strings. initKey produces such a string, and encrypt and
 * decrypt decode it into a DES key on every call. Both directions use Cipher.getInstance("DES"),
 * so they rely on the same provider default mode and padding.
 */
package com.zenvelor.core.util.fileencrypt;

import android.util.Base64;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptUtils {
	
	private static Key toDesKey(byte[] byteKey) throws Exception{
        // DESKeySpec uses the first 8 key bytes and throws if fewer are given.
        DESKeySpec dks = new DESKeySpec(byteKey);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        return skf.generateSecret(dks);
    }
	
	public static byte[] decrypt(byte[] data, String key) throws Exception{
        Key k= toDesKey(Base64.decode(key, Base64.DEFAULT));
        Cipher cipher= Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, k);
        return cipher.doFinal(data);
    }
	
	public static byte[] encrypt(byte[] data,String key) throws Exception{
        Key k= toDesKey(Base64.decode(key, Base64.DEFAULT));
        Cipher cipher= Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, k);
        return cipher.doFinal(data);
    }
	
    public static String initKey() throws Exception{
    	return initKey(null);
    }
    
	public static String initKey(String strKey) throws Exception{
        SecureRandom secureRandom =null;
         
        // A given strKey seeds SecureRandom with its decoded bytes; null uses a self-seeded
        // generator. Base64.DEFAULT adds a line break to the returned key.
        if (strKey!=null){
             secureRandom = new SecureRandom(Base64.decode(strKey, Base64.DEFAULT));
        }else{   
            secureRandom=new SecureRandom();
        }
        
        KeyGenerator kg =KeyGenerator.getInstance("DES");
        kg.init(secureRandom);

        SecretKey secretKey= kg.generateKey();

        return Base64.encodeToString(secretKey.getEncoded(), Base64.DEFAULT);
    } 
	
}
