/*
 * Performs RSA with PKCS#1 v1.5 padding using one public key built from the embedded Base64
 * constant. encrypt turns a UTF-8 string into single-line Base64 ciphertext, and decrypt
 * Base64-decodes its input and recovers the text block by block. Both methods rebuild the key and
 * Cipher on every call and share no mutable state, so they can be called in any order. Any
 * exception is logged and becomes an empty string instead of propagating.
 */
package com.dortefen.wsplatformsdk.network.encrypt

import android.util.Base64
import com.dortefen.wsplatformsdk.utils.LogUtil
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RSAEncrypt {

    companion object {
        private val TAG = RSAEncrypt::class.java.simpleName

        /**
         * Both methods parse this as an X.509 SubjectPublicKeyInfo and pass it to generatePublic,
         * so it yields a public key in encrypt and decrypt modes alike.
         */
        private const val PRIVATEKEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzBOCFHOeANTqDVv/3ky8" +
                "sWJbBI4dVCYL8iKcBfGhQYiDNU7E57k4hPq7tmIK0DSx4tZDFkAcZygTG0tUfsx4" +
                "SjpN/vItuyCzIn/g8/VdStlXDkXOTIff7IurUHCcJgsmsqpqAXpeYcGSJWQlVO2H" +
                "ZKwZDOG9B0mAsZlhcd8lgmsFulOkxj6SPMurMNJDfrAO1XW+LvTneTxzEt49kxep" +
                "wOi9vnaF6BZVY63SimwGSs5jVt2AiZe3Mink88dxeTJZhSKvmj/Fy3A6VFbti73H" +
                "9hMVDk9FPBJzH1deYZo7xjsN/UHMXi0bHIyI1PrZeWWvrWOBWh3SnE14EU0/opxL" +
                "gwIDAQAB"

        private const val RSA_TAG = "RSA"

        // 分段解密时每段密文的长度
        private const val ENCRYPT_RSA_LENGHT = 256

        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

        // 解密
        fun decrypt(data: String): String {
            LogUtil.d("$TAG decrypt, data = $data")
            // Stays empty if any step throws, because it is only assigned after every block has
            // decrypted.
            var decryptedStr = ""
            try {
                val spec = X509EncodedKeySpec(Base64.decode(PRIVATEKEY.trim().toByteArray(), Base64.DEFAULT))
                val keyFactory = KeyFactory.getInstance(RSA_TAG)
                val key: PublicKey = keyFactory.generatePublic(spec)

                val cipher = Cipher.getInstance(TRANSFORMATION)
                cipher.init(Cipher.DECRYPT_MODE, key)
                val dataBytes: ByteArray = Base64.decode(data, Base64.NO_CLOSE)
                val out = ByteArrayOutputStream()
                var decryptedBytes: ByteArray
                var i = 0
                // Walks the ciphertext in 256-byte blocks: 512 bytes give blocks at offsets 0 and
                // 256, while 300 bytes give 256 bytes and then the remaining 44. Empty input skips
                // the loop and yields an empty string.
                while (dataBytes.size - i * ENCRYPT_RSA_LENGHT > 0) {
                    if (dataBytes.size - i * ENCRYPT_RSA_LENGHT > ENCRYPT_RSA_LENGHT) {
                        decryptedBytes = cipher.doFinal(dataBytes, i * ENCRYPT_RSA_LENGHT, ENCRYPT_RSA_LENGHT)
                    } else {
                        decryptedBytes =
                            cipher.doFinal(dataBytes, i * ENCRYPT_RSA_LENGHT, dataBytes.size - i * ENCRYPT_RSA_LENGHT)
                    }
                    out.write(decryptedBytes, 0, decryptedBytes.size)
                    i++
                }
                // Uses the platform default charset, whereas encrypt always encodes its input as
                // UTF-8.
                decryptedStr = String(out.toByteArray(), Charset.defaultCharset())
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.d("$TAG decrypt, Exception = ${e.message}")
            }
            LogUtil.d("$TAG decrypt, decryptedStr = $decryptedStr")
            return decryptedStr
        }

        // 加密
        fun encrypt(params: String): String {
            LogUtil.d("$TAG encrypt, params = $params")
            var base64Str: String
            try {
                val keyFactory: KeyFactory = KeyFactory.getInstance(RSA_TAG)

                val spec = X509EncodedKeySpec(Base64.decode(PRIVATEKEY.trim().toByteArray(), Base64.DEFAULT))
                val key: PublicKey = keyFactory.generatePublic(spec)
                val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)
                cipher.init(Cipher.ENCRYPT_MODE, key)
                // A single doFinal means the whole UTF-8 input must fit in one RSA block, which is
                // the key size in bytes minus 11 for PKCS#1 padding. Longer input throws, and the
                // result becomes empty.
                val outputBytes = cipher.doFinal(params.toByteArray(Charset.forName("UTF-8")))
                base64Str = String(Base64.encode(outputBytes, Base64.DEFAULT), Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.d("$TAG encrypt, Exception = ${e.message}")
                base64Str = ""
            }
            val encryptStr: String = base64Str
                .replace("([\\r\\n])".toRegex(), "")
            LogUtil.d("$TAG encrypt, encryptStr = $encryptStr")
            return encryptStr
        }
    }
}
