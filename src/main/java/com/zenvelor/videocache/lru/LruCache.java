package com.zenvelor.videocache.lru;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按访问顺序淘汰的线程安全缓存，最多保留 maxSize 项
 */
public class LruCache<K, V> {

    private final LinkedHashMap<K, V> map;

    public LruCache(final int maxSize) {
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    public synchronized int getSize() {
        return map.size();
    }

    /**
     * A copy, so callers may iterate while other threads change the cache.
     */
    public synchronized List<Map.Entry<K, V>> getEntrySet() {
        List<Map.Entry<K, V>> entries = new ArrayList<>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>(entry));
        }
        return entries;
    }
}
