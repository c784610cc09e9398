/*
 * Keeps engines in EngineRegistry by key. All three methods are synchronized on the class lock, so
 * registration, lookup and release do not interleave.
 */
package com.dortefen.wrtm;

import android.util.Log;

import com.dortefen.wrtm.listener.IWRTMEngine;

public class WRTMGeneratorManager {

    private static String TAG = "WRTMGeneratorManager";

    public synchronized static IWRTMEngine generate(String key) {
        Log.d(TAG, "generate -> ");

        // A failed registration is only printed, and create is still attempted for the key.
        try {
            EngineRegistry.register(key, new WRTMEngine.EngineProvider());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (IWRTMEngine) EngineRegistry.create(key, (Object[]) null);
    }

    public synchronized static IWRTMEngine get(String key) {
        EngineRegistry.EngineEntry entry = EngineRegistry.findEntry(key);
        if (entry == null) {
            return null;
        }

        // Returns null once the provider has been released, because getEntity returns null when it
        // holds no engine.
        IWRTMEngine iWRTMEngine = (IWRTMEngine) entry.getEntity(null);

        return iWRTMEngine;
    }

    protected synchronized static void releaseEntity(String key) {

        EngineRegistry.EngineEntry entry = EngineRegistry.findEntry(key);

        if (entry != null) {
            entry.release();
            EngineRegistry.remove(key);
        }
    }
}
