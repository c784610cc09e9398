package com.dortefen.rx.storage.module.file;

/**
 * StorageFilePersistent reads these fields directly and substitutes defaults for any version,
 * fresh time or expire time that is zero or negative.
 */
public class StorageFileConfig {
    long version;
    /**
     * Milliseconds since the file was last modified.
     */
    long freshTime;
    long expireTime;
    String path;
    boolean forceWrite = false;

    /**
     * @param path Parent dir for file
     */
    public StorageFileConfig setParentDirPath(String path) {
        this.path = path;
        return this;
    }

    public StorageFileConfig forceWrite(boolean forceWrite){
        this.forceWrite = forceWrite;
        return this;
    }

    /**
     * @param version Version of storage file
     */
    public StorageFileConfig setVersion(long version){
        this.version = version;
        return this;
    }

    /**
     * @param freshTime Fresh time of storage file, a file that is no longer fresh is deleted after it is read
     */
    public StorageFileConfig setFreshTime(long freshTime){
        this.freshTime = freshTime;
        return this;
    }

    /**
     * @param expireTime Expire time of storage file, the file data will be invalid when file is expired
     */
    public StorageFileConfig setExpireTime(long expireTime){
        this.expireTime = expireTime;
        return this;
    }
}
