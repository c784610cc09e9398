package com.zenvelor.videocache;

/**
 * 缓存文件名
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    public static String computeFileName(String url) {
        return HashUtil.hashKey(url);
    }
}
