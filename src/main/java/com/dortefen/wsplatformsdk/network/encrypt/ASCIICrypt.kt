package com.dortefen.wsplatformsdk.network.encrypt

import java.security.MessageDigest

/**
 * 请求签名：参数按 key 的 ASCII 顺序拼成 key=value&key=value，取其 MD5（小写十六进制）
 */
object ASCIICrypt {

    @JvmStatic
    fun generateASCIIKey(params: Map<String, Any>): String {
        val joined = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        val digest = MessageDigest.getInstance("MD5").digest(joined.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }
}
