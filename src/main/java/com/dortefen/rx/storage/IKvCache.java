/*
 * The contract KvCache implements: initialization with a context, then factory methods that build
 * KvCache.KvCacheEngine objects for shared-preference or file persistence, plus a migration of
 * private preferences into MMKV.
 */
package com.dortefen.rx.storage;

import android.content.Context;

import com.dortefen.rx.storage.module.file.StorageFileConfig;
import com.dortefen.rx.storage.module.sp.SPName;
import com.dortefen.rx.storage.module.sp.SPRequestConfig;

public interface IKvCache {

    void init(Context context);

    Context getContext();

    /**
     * Wraps the given IPersistent as the storage behind the returned engine.
     */
    KvCache.KvCacheEngine prepareEngine(IPersistent callback);

    KvCache.KvCacheEngine createSPPersistent(SPRequestConfig config);

    KvCache.KvCacheEngine createSPPersistent();

    KvCache.KvCacheEngine createSPPersistent(String name);

    KvCache.KvCacheEngine createSPPersistent(SPName name);

    KvCache.KvCacheEngine createFilePersistent(StorageFileConfig config);

    KvCache.KvCacheEngine createFilePersistent();

    void migratePrivateSP2MMKV(Context context);
}
