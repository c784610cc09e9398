package com.dortefen.wos.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名工具
 */
public class CryptoUtils {

    /**
     * data的HMAC-SHA256签名（小写十六进制）；没有key或签名失败时返回null
     */
    public static String sign(String data, String key) {
        if (data == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            WLogger.error("[WUpload]", "sign error:" + e.getMessage());
            return null;
        }
    }
}
