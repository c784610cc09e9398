package com.dortefen.rx.storage.util;

/**
 * 存储文件按key分到若干子目录
 */
public class KvUtil {

    private static final int DIR_COUNT = 16;

    public static int createKey(String key) {
        return (key.hashCode() & 0x7fffffff) % DIR_COUNT;
    }
}
