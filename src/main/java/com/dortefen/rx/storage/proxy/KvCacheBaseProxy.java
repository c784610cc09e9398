/*
 * Implements IKvCache by forwarding every call to an IKvCache set through register. Until register
 * has been called, or after register(null), void methods do nothing and every getter or factory
 * returns null, including each createFilePersistent and createSPPersistent overload. Callers
 * therefore need a null check on any engine they get from this proxy before registration.
 */
package com.dortefen.rx.storage.proxy;

import android.content.Context;

import com.quanebex.tools.IMetaXBaseProxy;
import com.dortefen.rx.storage.IKvCache;
import com.dortefen.rx.storage.IPersistent;
import com.dortefen.rx.storage.KvCache;
import com.dortefen.rx.storage.module.file.StorageFileConfig;
import com.dortefen.rx.storage.module.sp.SPName;
import com.dortefen.rx.storage.module.sp.SPRequestConfig;

public class KvCacheBaseProxy implements IKvCache, IMetaXBaseProxy {

    /**
     * Delegate set only by register and read by every other method without synchronization.
     */
    private IKvCache kvCache;

    /**
     * With no delegate the context is dropped, not stored, so registering later does not replay
     * init.
     */
    @Override
    public void init(Context context) {
        if (null != kvCache) {
            kvCache.init(context);
        }
    }

    @Override
    public Context getContext() {
        if (null != kvCache) {
            return kvCache.getContext();
        }
        return null;
    }

    /**
     * With no delegate no migration runs and nothing reports that it was skipped.
     */
    @Override
    public void migratePrivateSP2MMKV(Context context) {
        if (null != kvCache) {
            kvCache.migratePrivateSP2MMKV(context);
        }
    }

    /**
     * A null engine here can mean no delegate as well as a null result from the delegate.
     */
    @Override
    public KvCache.KvCacheEngine prepareEngine(IPersistent instance) {
        if (null != kvCache) {
            return kvCache.prepareEngine(instance);
        }
        return null;
    }

    @Override
    public KvCache.KvCacheEngine createFilePersistent() {
        if (null != kvCache) {
            return kvCache.createFilePersistent();
        }
        return null;
    }

    @Override
    public KvCache.KvCacheEngine createFilePersistent(StorageFileConfig cfg) {
        if (null != kvCache) {
            return kvCache.createFilePersistent(cfg);
        }
        return null;
    }

    @Override
    public KvCache.KvCacheEngine createSPPersistent() {
        if (null != kvCache) {
            return kvCache.createSPPersistent();
        }
        return null;
    }

    @Override
    public KvCache.KvCacheEngine createSPPersistent(SPRequestConfig cfg) {
        if (null != kvCache) {
            return kvCache.createSPPersistent(cfg);
        }
        return null;
    }

    /**
     * Each overload is forwarded unchanged; how a name, SPName or config becomes an engine is
     * decided by the delegate.
     */
    @Override
    public KvCache.KvCacheEngine createSPPersistent(String customName) {
        if (null != kvCache) {
            return kvCache.createSPPersistent(customName);
        }
        return null;
    }

    @Override
    public KvCache.KvCacheEngine createSPPersistent(SPName sp) {
        if (null != kvCache) {
            return kvCache.createSPPersistent(sp);
        }
        return null;
    }

    /**
     * The cast throws ClassCastException for an object that is not an IKvCache; null is accepted
     * and makes the proxy a no-op again. Being final, subclasses cannot change how the delegate is
     * set.
     */
    @Override
    public final void register(Object o) {
        kvCache = (IKvCache) o;
    }
}
