/*
 * A lazily created singleton that wires the data layer: it sets up MMKV and KvCache storage,
 * forwards persistence factory calls to KvCache, holds a one-time network engine and owns a shared
 * event bus. prepareStorage must run before storage is used, and prepareNet must run once before
 * getHttpEngine, which throws otherwise.
 */
package com.dortefen.rx;

import android.content.Context;

import com.quanebex.router.MetaXRouteCore;
import com.tencent.mmkv.MMKV;
import com.dortefen.commoncode.network.rx.engine.RxHttpEngine;
import com.dortefen.rx.bus.RxBus;
import com.dortefen.rx.storage.KvCache;
import com.dortefen.rx.storage.module.file.StorageFileConfig;
import com.dortefen.rx.storage.module.sp.SPName;
import com.dortefen.rx.storage.module.sp.SPRequestConfig;

import java.util.concurrent.atomic.AtomicReference;

public class RxDataManager {

    /**
     * Holds the engine so that exactly one engine can be installed, even if several threads call
     * prepareNet at once.
     */
    private final AtomicReference<RxHttpEngine> mHttpEngineHook = new AtomicReference<>();

    private final RxBus<Object> mBus = RxBus.createSimple();

    private static Context mContext;

    static {
        // Runs once when this class is loaded, before any instance is created.
        MetaXRouteCore.dynamicRegister("rxdatasources-lib");
    }

    /**
     * The nested holder class defers creating the instance until getInstance, prepareNet,
     * getHttpEngine or getBus first touches it, and class loading makes that creation happen once.
     */
    private static final class Holder {
        private static final RxDataManager INSTANCE = new RxDataManager();
    }

    private RxDataManager() {
    }

    public static com.dortefen.rx.RxDataManager getInstance() {
        return com.dortefen.rx.RxDataManager.Holder.INSTANCE;
    }

    public void prepareStorageInMainProcess(Context context) {
        prepareStorage(context);
    }

    /**
     * 基础存储模块初始化，包含 MMKV 和 KvCache
     *
     * @param context 传入未泄漏的上下文
     */
    public void prepareStorage(Context context) {
        // Stores the application context when there is one so the static field does not keep an
        // activity alive; MMKV and KvCache below still receive the context as passed.
        if (context.getApplicationContext() != null) {
            mContext = context.getApplicationContext();
        } else {
            mContext = context;
        }

        MMKV.initialize(context);

        KvCache.getKvCache().init(context);
    }

    /**
     * 将私有的SP迁移到MMKV
     **/
    public void migratePrivateSP2MMKV(Context context) {
        KvCache.getKvCache().migratePrivateSP2MMKV(context);
    }

    /**
     * 构建 请求实体 {@link KvCache.KvCacheEngine}
     */
    public KvCache.KvCacheEngine createSPPersistent(SPRequestConfig config) {
        return KvCache.createSPPersistent(config);
    }

    /**
     * 构建 请求实体 {@link KvCache.KvCacheEngine}
     */
    public KvCache.KvCacheEngine createSPPersistent() {
        return KvCache.createSPPersistent();
    }

    /**
     * 构建 请求实体 {@link KvCache.KvCacheEngine}
     */
    public KvCache.KvCacheEngine createSPPersistent(SPName name) {
        return KvCache.createSPPersistent(name);
    }

    /**
     * 构建 请求实体 {@link KvCache.KvCacheEngine}
     */
    public KvCache.KvCacheEngine createSPPersistent(String name) {
        return KvCache.createSPPersistent(name);
    }

    /**
     * 构建 请求实体 {@link KvCache.KvCacheEngine}
     */
    public KvCache.KvCacheEngine createFilePersistent(StorageFileConfig config) {
        return KvCache.createFilePersistent(config);
    }

    /**
     * 构建 请求实体 {@link KvCache.KvCacheEngine}
     */
    public KvCache.KvCacheEngine createFilePersistent() {
        return KvCache.createFilePersistent();
    }

    /**
     * 预准备网络请求引擎
     */
    public static RxDataManager prepareNet(RxHttpEngine engine) {
        // Succeeds only while no engine is set; a second call, even with the same engine, fails
        // and throws.
        boolean prepared = Holder.INSTANCE.mHttpEngineHook.compareAndSet(null, engine);
        if (!prepared) {
            throw new IllegalStateException("RxHttpEngine has set.");
        }
        return Holder.INSTANCE;
    }

    public static RxHttpEngine getHttpEngine() {
        // Throws instead of returning null when prepareNet has not yet run.
        if (Holder.INSTANCE.mHttpEngineHook.get() == null) {
            throw new RuntimeException("RxHttpEngine must be init before use.");
        } else {
            return Holder.INSTANCE.mHttpEngineHook.get();
        }
    }

    public static RxBus<Object> getBus() {
        return Holder.INSTANCE.mBus;
    }

}
