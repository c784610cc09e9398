package com.telnetor.sdk.core.config;

/**
 * 密钥配置: key is assembled by BaseActivity.buildPayUrl, secretKey is the one Des3 reads.
 */
public class KeyConfig {
    public static String key;
    public static String secretKey;
}
