package com.dortefen.xxzl.common.utils;

import com.dortefen.xxzl.common.network.network.Base64Decoder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class Rsa {
	public static String decrypt(InputStream is) {
		final int length = 128;

		try {
			ByteBuffer bf = ByteBuffer.allocate(is.available() * 2);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			PublicKey pk = getPublicKey("" +
					"" +
					"" +
					"");
			cipher.init(Cipher.DECRYPT_MODE, pk);

			byte[] input = new byte[length];
			int off = 0;
			while ((off = is.read(input)) != -1) {
				byte[] result = cipher.doFinal(input, 0, off);
				bf.put(result);
			}

			return new String(bf.array(), 0, bf.position(), "utf-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static PublicKey getPublicKey(String key) throws Exception {
		byte[] keyBytes;
		keyBytes = Base64Decoder.decode(key);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return keyFactory.generatePublic(keySpec);
	}
}
