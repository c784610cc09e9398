/*
 * Implements IKvCache by building KvCacheEngine instances over file-backed or SP-backed
 * IPersistent stores. Every create method builds its store and then passes it to prepareEngine,
 * which refuses to make an engine until init has stored a context. The context lives in a static
 * field, so all instances of this class share it.
 */
package com.dortefen.rx.storage;

import android.content.Context;

import com.dortefen.rx.storage.KvCache.KvCacheEngine;
import com.dortefen.rx.storage.module.file.StorageFileConfig;
import com.dortefen.rx.storage.module.file.StorageFilePersistent;
import com.dortefen.rx.storage.module.sp.SPName;
import com.dortefen.rx.storage.module.sp.SPPersistent;
import com.dortefen.rx.storage.module.sp.SPRequestConfig;
import com.dortefen.rx.storage.module.sp.SPRequestManager;

public class KvCacheImpl implements IKvCache{
    public static Context mApplicationCtx;

    @Override
    public KvCacheEngine createFilePersistent() {
        return prepareEngine(new StorageFilePersistent(new StorageFileConfig()));
    }

    @Override
    public KvCacheEngine createFilePersistent(StorageFileConfig config) {
        return prepareEngine(new StorageFilePersistent(config));
    }

    @Override
    public KvCacheEngine createSPPersistent() {
        return prepareEngine(SPPersistent.load(new SPRequestConfig()));
    }

    @Override
    public KvCacheEngine createSPPersistent(SPRequestConfig config) {
        return prepareEngine(SPPersistent.load(config));
    }

    @Override
    public KvCacheEngine createSPPersistent(final String customName) {
        return prepareEngine(SPPersistent.load(new SPRequestConfig().setCustomName(customName)));
    }

    @Override
    public KvCacheEngine createSPPersistent(final SPName name){
        return prepareEngine(SPPersistent.load(new SPRequestConfig().setName(name)));
    }

    @Override
    public Context getContext(){
        return mApplicationCtx;
    }

    @Override
    public void init(Context context) {
        // Prefers the application context so the static field does not hold on to a shorter-lived
        // context, and falls back to the given context when that is null.
        mApplicationCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void migratePrivateSP2MMKV(Context context) {
        // Handled entirely by the SPRequestManager singleton; this class keeps no state for it.
        SPRequestManager.getInstance().migratePrivateSP2MMKV(context);
    }

    /**
     * Checks only the static context. A create method's store is already built by the time this
     * throws, because arguments are evaluated before the call.
     */
    @Override
    public KvCacheEngine prepareEngine(final IPersistent persistent){
        if(mApplicationCtx== null){
            throw new RuntimeException("Must invoke #init in main process first.");
        }
        KvCacheEngine engine = new KvCacheEngine();
        engine.setPersistent(persistent);
        return engine;
    }
}
