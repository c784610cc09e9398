/*
 * Contract for one key's file-backed cache entry: init binds it to a directory, key, version and
 * fresh and expire times, and read and write then move string data through that file.
 */
package com.dortefen.rx.storage.module.file;

import java.io.File;

public interface IStorageFile {
    void init(String storagePath, String key, long version, long freshTime, long expireTime);
    void updateStoragePath(String storagePath);
    StorageFileExtendInfo buildExtendInfo();
    String read();
    boolean write(String data);
    String getPath();
    String getFileName();
    File getRealFile();
    long getExpireTime();
    long getFreshTime();
    Long getVersion();
    boolean isFresh();
    boolean isExpired();
    boolean createNewFile();
    void deleteOnExit();
}
