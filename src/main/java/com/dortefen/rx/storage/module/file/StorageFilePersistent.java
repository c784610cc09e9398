/*
 * Implements the key-value persistence contract with one file per key. Each call maps the key to a
 * cached StorageFile built from the current config with defaults filled in. It then checks,
 * deletes, reads or writes that file.
 */
package com.dortefen.rx.storage.module.file;

import android.text.TextUtils;

import com.dortefen.rx.storage.IPersistent;
import com.dortefen.rx.storage.KvCache;

import java.io.File;

public class StorageFilePersistent implements IPersistent {

    public static final String STORAGE_FILE_NAME = "storage";
    public static final long DEFAULT_VERSION = 1;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms fits in an int, so the product does not overflow before
     * it is widened to long. It is also the default fresh time.
     */
    public static final long DEFAULT_EXPIRE_TIME = 24 * 60 * 60 * 1000; // 24 hours

    public StorageFileManager mStorageFileManager;
    public StorageFileConfig mConfig;

    public class StorageApi{

        /**
         * Keyed by the class's simple name, so it matches entries stored under that name.
         */
        public <T> StorageFileExtendInfo getExtendInfo(Class<T> tClass){
            return getStorageFile(tClass.getSimpleName()).buildExtendInfo();
        }

        public StorageFileExtendInfo getExtendInfo(String storageFileName){
            return getStorageFile(storageFileName).buildExtendInfo();
        }
    }

    public StorageFilePersistent(StorageFileConfig config){
        mConfig = config;
        mStorageFileManager = StorageFileManager.getInstance();
    }

    /**
     * Synchronized so that two threads using this instance cannot both miss the cache for one key
     * and build separate StorageFile objects, each with its own lock.
     */
    private synchronized StorageFile getStorageFile(String name){
        StorageFile storageFile;
        String path;
        if(TextUtils.isEmpty(mConfig.path)){
            path = KvCache.getKvCache().getContext().getFilesDir() + File.separator + STORAGE_FILE_NAME;
        }else{
            path = mConfig.path;
        }
        // Non-positive config values fall back to defaults, e.g. a freshTime of 0 becomes
        // 86,400,000.
        long version = mConfig.version > 0?mConfig.version:DEFAULT_VERSION;
        long freshTime = mConfig.freshTime > 0?mConfig.freshTime:DEFAULT_EXPIRE_TIME;
        long expireTime = mConfig.expireTime > 0?mConfig.expireTime:DEFAULT_EXPIRE_TIME;
        // Example: path /f/storage, name Foo and all defaults give
        // /f/storage/Foo#1#86400000#86400000. A change of version or times therefore maps to a
        // separate cached entry.
        String cacheKey = path + File.separator + name + "#" + version + "#" + freshTime + "#" + expireTime;
        storageFile = mStorageFileManager.getStorageFile(cacheKey);
        if(storageFile == null){
            storageFile = new StorageFile(path, name, version, freshTime, expireTime);
            mStorageFileManager.catchStorageFile(cacheKey, storageFile);
        }else{
            storageFile.updateStoragePath(path);
        }
        return storageFile;
    }

    @Override
    public boolean contain(String key) {
        StorageFile storageFile = getStorageFile(key);
        // Checks existence only; an expired file or one with another version still counts.
        return storageFile.getRealFile().exists();
    }

    @Override
    public boolean delete(String key) {
        try{
            StorageFile storageFile = getStorageFile(key);
            File file = storageFile.getRealFile();
            // False both when the file is absent and when deletion fails.
            return file.exists() && file.delete();
        }catch(Exception exception){
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public String get(String key, String defValue) {
        try{
            StorageFile storageFile = getStorageFile(key);
            String value = storageFile.read();
            // A null or empty result, including one for a missing, expired or mismatched file,
            // yields defValue.
            if(!TextUtils.isEmpty(value)){
                return value;
            }
        }catch(Exception exception){
            exception.printStackTrace();
        }
        return defValue;
    }

    @Override
    public String getStorageNameByKey(String key) {
        return getStorageFile(key).getRealFile().getAbsolutePath();
    }

    @Override
    public boolean put(String key, String value) {
        try{
            StorageFile storageFile = getStorageFile(key);
            return storageFile.write(value);
        }catch(Exception exception){
            exception.printStackTrace();
        }
        return false;
    }
}
