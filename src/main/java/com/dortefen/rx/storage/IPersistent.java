package com.dortefen.rx.storage;

/**
 * KvCacheEngine的存储实现：按key存取字符串
 */
public interface IPersistent {

    boolean contain(String key);

    boolean delete(String key);

    String get(String key, String defValue);

    /**
     * key对应的存储名（文件路径或SP名）
     */
    String getStorageNameByKey(String key);

    boolean put(String key, String value);
}
