package com.dortefen.wrtm;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keyed registry of engine providers. WRTMGeneratorManager registers one provider per key, builds
 * the engine through it and drops the entry on release.
 */
public class EngineRegistry {

    private static final ConcurrentHashMap<String, EngineEntry> ENTRIES = new ConcurrentHashMap<>();

    public interface EngineEntry {
        <ENTITY> ENTITY createEntity(Object[] params);

        void release();

        <ENTITY> ENTITY getEntity(Object[] params);
    }

    public static void register(String key, EngineEntry entry) {
        if (key == null || entry == null) {
            throw new IllegalArgumentException("key and entry must not be null");
        }
        ENTRIES.put(key, entry);
    }

    public static EngineEntry findEntry(String key) {
        return key == null ? null : ENTRIES.get(key);
    }

    public static Object create(String key, Object[] params) {
        EngineEntry entry = findEntry(key);
        return entry == null ? null : entry.createEntity(params);
    }

    public static void remove(String key) {
        if (key != null) {
            ENTRIES.remove(key);
        }
    }
}
