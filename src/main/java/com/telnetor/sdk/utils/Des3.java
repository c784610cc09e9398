/*
 * Encrypts and decrypts strings with Triple DES in CBC mode and PKCS5 padding, carrying ciphertext
 * as Base64 through Base64Util. Each call reloads the key from KeyConfig.secretKey through
 * setSecretKey before building the cipher, so a change there applies to the next call.
 */
package com.telnetor.sdk.utils;

import com.telnetor.sdk.core.config.KeyConfig;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des3 {
	private static String secretKey = null;
	private static final String iv = "01234567";
	private static final String encoding = "utf-8";

	public static String decode(String data) {
		// On any failure, such as bad Base64 or a wrong key, the fixed failure text in result is
		// returned, not null as in encode.
		String result = "解密失败";
		try {
			setSecretKey();
			// DESedeKeySpec needs at least 24 key bytes in the platform-default charset, else it
			// throws and the method falls to its failure return.
			DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
			SecretKey sKey = keyFactory.generateSecret(spec);
			Cipher cp = Cipher.getInstance("desede/CBC/PKCS5Padding");
			IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
			cp.init(Cipher.DECRYPT_MODE, sKey, ips);
			byte[] plainData = cp.doFinal(Base64Util.decodeBase64(data));
			return new String(plainData, encoding);
		} catch (Exception e) {
			DebugLog.error("aaa","解密失败");
		}

		return result;
	}

	public static String encode(String src) {
		try {
			setSecretKey();
			DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
			SecretKey sKey = keyFactory.generateSecret(spec);

			Cipher cp = Cipher.getInstance("desede/CBC/PKCS5Padding");
			IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
			cp.init(Cipher.ENCRYPT_MODE, sKey, ips);
			byte[] encryptData = cp.doFinal(src.getBytes(encoding));
			// encodeBase64 inserts a space every 60 characters; decode still reads the result
			// because decodeBase64 skips whitespace.
			return Base64Util.encodeBase64(encryptData);
		} catch (Exception e) {
		}
		return null;
	}

	private static void setSecretKey() {
		secretKey = KeyConfig.secretKey;
	}
}
