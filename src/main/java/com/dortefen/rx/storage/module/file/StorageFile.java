/*
 * Forwards every IStorageFile call to one delegate, fetched from StorageFileUtils.getStorageFile
 * when the object is built. The constructor passes its arguments to that delegate's init, so later
 * reads and writes use the path, key and times given here.
 */
package com.dortefen.rx.storage.module.file;

import java.io.File;

public class StorageFile implements IStorageFile{

    /**
     * Field initializers run before the constructor body, so this is set by the time init is
     * called; it must be non-null, since no method here checks it.
     */
    private final IStorageFile storageFile = StorageFileUtils.getStorageFile();

    public StorageFile(String storagePath, String key, long version, long freshTime, long expireTime){
        // Runs once per instance; calling init again later re-initialises the same delegate.
        init(storagePath, key, version, freshTime, expireTime);
    }

    @Override
    public void init(String storagePath, String key, long version, long freshTime, long expireTime) {
        storageFile.init(storagePath, key, version, freshTime, expireTime);
    }

    @Override
    public void updateStoragePath(String storagePath) {
        storageFile.updateStoragePath(storagePath);
    }

    @Override
    public StorageFileExtendInfo buildExtendInfo() {
        return storageFile.buildExtendInfo();
    }

    @Override
    public String read() {
        return storageFile.read();
    }

    @Override
    public boolean write(String data) {
        return storageFile.write(data);
    }

    @Override
    public String getPath() {
        return storageFile.getPath();
    }

    @Override
    public String getFileName() {
        return storageFile.getFileName();
    }

    @Override
    public File getRealFile() {
        return storageFile.getRealFile();
    }

    @Override
    public long getExpireTime() {
        return storageFile.getExpireTime();
    }

    @Override
    public long getFreshTime() {
        return storageFile.getFreshTime();
    }

    @Override
    public Long getVersion() {
        return storageFile.getVersion();
    }

    @Override
    public boolean isFresh() {
        return storageFile.isFresh();
    }

    @Override
    public boolean isExpired() {
        return storageFile.isExpired();
    }

    @Override
    public boolean createNewFile() {
        return storageFile.createNewFile();
    }

    @Override
    public void deleteOnExit() {
        storageFile.deleteOnExit();
    }
}
