package com.dortefen.rx.storage.module.file;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名字缓存StorageFile
 */
public class StorageFileManager {

    private static volatile StorageFileManager instance;

    private final ConcurrentHashMap<String, StorageFile> mStorageFiles = new ConcurrentHashMap<>();

    private StorageFileManager() {
    }

    public static StorageFileManager getInstance() {
        if (instance == null) {
            synchronized (StorageFileManager.class) {
                if (instance == null) {
                    instance = new StorageFileManager();
                }
            }
        }
        return instance;
    }

    public StorageFile getStorageFile(String name) {
        return mStorageFiles.get(name);
    }

    public void catchStorageFile(String name, StorageFile storageFile) {
        mStorageFiles.put(name, storageFile);
    }
}
