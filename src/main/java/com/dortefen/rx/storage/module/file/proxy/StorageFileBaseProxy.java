/*
 * Implements IStorageFile by forwarding every call to an IStorageFile set through register. Until
 * register has been called, or after register(null), each method does nothing and returns a
 * default: null for objects, false for booleans and 0 for the long times. Calls are not queued, so
 * anything called before registration is lost.
 */
package com.dortefen.rx.storage.module.file.proxy;

import com.quanebex.tools.IMetaXBaseProxy;
import com.dortefen.rx.storage.module.file.IStorageFile;
import com.dortefen.rx.storage.module.file.StorageFileExtendInfo;

import java.io.File;

public class StorageFileBaseProxy implements IStorageFile, IMetaXBaseProxy {

    /**
     * Delegate set only by register and read by every other method without synchronization.
     */
    private IStorageFile storageFile;

    /**
     * With no delegate the arguments are dropped, not stored, so registering later does not replay
     * this init.
     */
    @Override
    public void init(String rootPath, String path, long expireDuration, long freshDuration, long version) {
        if (null != storageFile) {
            storageFile.init(rootPath, path, expireDuration, freshDuration, version);
        }
    }

    @Override
    public void updateStoragePath(String storagePath) {
        if (null != storageFile) {
            storageFile.updateStoragePath(storagePath);
        }
    }

    /**
     * Null here means either no delegate or a delegate that returned null; callers cannot tell
     * which.
     */
    @Override
    public StorageFileExtendInfo buildExtendInfo() {
        if (null != storageFile) {
            return storageFile.buildExtendInfo();
        }
        return null;
    }

    @Override
    public String read() {
        if (null != storageFile) {
            return storageFile.read();
        }
        return null;
    }

    @Override
    public boolean write(String content) {
        if (null != storageFile) {
            return storageFile.write(content);
        }
        return false;
    }

    @Override
    public String getPath() {
        if (null != storageFile) {
            return storageFile.getPath();
        }
        return null;
    }

    @Override
    public String getFileName() {
        if (null != storageFile) {
            return storageFile.getFileName();
        }
        return null;
    }

    @Override
    public File getRealFile() {
        if (null != storageFile) {
            return storageFile.getRealFile();
        }
        return null;
    }

    /**
     * Both time getters return 0 without a delegate, which callers could mistake for a real time
     * of 0.
     */
    @Override
    public long getExpireTime() {
        if (null != storageFile) {
            return storageFile.getExpireTime();
        }
        return 0;
    }

    @Override
    public long getFreshTime() {
        if (null != storageFile) {
            return storageFile.getFreshTime();
        }
        return 0;
    }

    /**
     * Returns a boxed Long, so the no-delegate case gives null rather than 0, unlike the two time
     * getters.
     */
    @Override
    public Long getVersion() {
        if (null != storageFile) {
            return storageFile.getVersion();
        }
        return null;
    }

    /**
     * Without a delegate isFresh and isExpired are both false, a pair a real delegate may never
     * produce.
     */
    @Override
    public boolean isFresh() {
        if (null != storageFile) {
            return storageFile.isFresh();
        }
        return false;
    }

    @Override
    public boolean isExpired() {
        if (null != storageFile) {
            return storageFile.isExpired();
        }
        return false;
    }

    /**
     * False here means either no delegate or the delegate's own false result.
     */
    @Override
    public boolean createNewFile() {
        if (null != storageFile) {
            return storageFile.createNewFile();
        }
        return false;
    }

    @Override
    public void deleteOnExit() {
        if (null != storageFile) {
            storageFile.deleteOnExit();
        }
    }

    /**
     * The cast throws ClassCastException for an object that is not an IStorageFile; null is
     * accepted and turns the proxy back into a no-op. Being final, subclasses cannot change how
     * the delegate is set.
     */
    @Override
    public final void register(Object o) {
        storageFile = (IStorageFile) o;
    }
}
