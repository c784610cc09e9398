/*
 * Stores one key's string value in its own file, behind a 28-byte header that write fills from the
 * fields set by init and that read checks before returning the data. init must run first, since it
 * creates the storage directory and the lock that read and write take. The file sits in a
 * subdirectory named by an index derived from the key. Its last-modified time, reset by each
 * write, drives the expiry and freshness checks. read takes the shared lock and write the
 * exclusive one, so a write excludes readers on the same instance.
 */
package com.dortefen.rx.storage.module.file;

import android.text.TextUtils;

import com.dortefen.rx.storage.StorageLogger;
import com.dortefen.rx.storage.util.KvUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 文件存储格式：
 * 1. 文件头
 * 1.1 标识缓存文件的特殊标识符 int 4个字节 0x20150908
 * 1.2 long version 8个字节
 * 1.3 long freshTime 8个字节
 * 1.4 long expireTime 8个字节
 * 2. 文件数据内容（连续读取至文件末尾）
 * <p>
 * 文件名为 key.wuba，存放在以 key 计算出的索引命名的子目录中。
 */

public class StorageFileImpl implements IStorageFile{

    public static final String LOG_TAG = "KvCache";

    // 缓存文件的文件头标识
    public static final int STORAGE_CACHE_TAG = 0x20150908;
    /**
     * The file name is the key plus this suffix, e.g. key UserInfo gives UserInfo.wuba.
     */
    public static final String SUFFIX = "wuba";
    // 当前的读写锁
    public ReadWriteLock mLock;

    /**
     * Set from the config by init. Reads never change them.
     */
    public long mVersion;
    public long mFreshTime = -1;
    public long mExpireTime = -1;

    public String mKey;
    public String mStoragePath;
    /**
     * Names the subdirectory under mStoragePath; init computes it from the key, and
     * updateStoragePath leaves it unchanged.
     */
    public int mIndex;

    /**
     * The header layout must match readExtendInfo: an int tag, then version, fresh time and expire
     * time as longs, 4 + 3 × 8 = 28 bytes before the data. An IOException here is rethrown unchecked,
     * so write fails without writing the data.
     */
    private void appendExtendInfo(StorageFileWriter storageFileWriter){
        try {
            // 文件头的CACHE_TAG， int存储占用4个字节
            StorageFileExtendInfo storageFileExtendInfo = buildExtendInfo();
            storageFileWriter.writeInt(STORAGE_CACHE_TAG);
            // Values come from the current fields through buildExtendInfo, so each file carries
            // the version in force when it was written.
            storageFileWriter.writeLong(storageFileExtendInfo.getExtroinfo().getVersion());
            storageFileWriter.writeLong(storageFileExtendInfo.getExtroinfo().getFreshtime());
            storageFileWriter.writeLong(storageFileExtendInfo.getExtroinfo().getExpiretime());
            StorageLogger.d("StorageFile:Put key = " + mKey + " append info version = " + storageFileExtendInfo.getExtroinfo().getVersion() +
                    " fresh time = " + storageFileExtendInfo.getExtroinfo().getFreshtime() + " expired time = " +
                    storageFileExtendInfo.getExtroinfo().getExpiretime() + " into " + storageFileWriter.getFile().getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    private String buildReadPath(){
        // Example: storage path /x/storage and index 7 give /x/storage/7. An empty path yields an
        // empty string, which read and write reject.
        return !TextUtils.isEmpty(mStoragePath)?mStoragePath + File.separator + mIndex:"";
    }

    /**
     * A missing or foreign tag, or a version other than the configured one, returns false. The
     * fields are left unchanged. Reader failures yield -1, which never equals the tag or a version.
     */
    private boolean readExtendInfo(StorageFileReader storageFileReader){
        if (storageFileReader.readInt() != STORAGE_CACHE_TAG) {
            return false;
        }
        long version = storageFileReader.readLong();
        long freshTime = storageFileReader.readLong();
        long expireTime = storageFileReader.readLong();
        StorageLogger.d("StorageFile:Read key = " + mKey + " from " + storageFileReader.getFile().getAbsolutePath() +
                " append info version = " + version +
                " fresh time = " + freshTime + " expired time = " + expireTime);
        // Fresh and expire values from the header are only logged; read's checks use the
        // configured fields and the file's modification time instead.
        return version == mVersion;
    }

    public StorageFileExtendInfo buildExtendInfo(){
        if(!TextUtils.isEmpty(getFileName())){
            return new StorageFileExtendInfo(getFileName(), mVersion, mFreshTime, mExpireTime);
        }
        return null;
    }

    public boolean createNewFile(){
        // Creates the parent index directory if needed; returns false when that fails, when the
        // file already exists or on an IOException.
        File fullPath = getRealFile();
        File parentFile = fullPath.getParentFile();
        if(!parentFile.exists() && !parentFile.mkdirs()){
            StorageLogger.e("Create file parent dir " + parentFile.getAbsolutePath() + " failed");
            return false;
        }
        try {
            return fullPath.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void deleteOnExit(){
        getRealFile().deleteOnExit();
    }

    public long getExpireTime(){
        return mExpireTime;
    }

    public String getFileName(){
        return mKey + "." + SUFFIX;
    }

    public long getFreshTime(){
        return mFreshTime;
    }

    public String getPath(){
        return buildReadPath();
    }

    public File getRealFile(){
        return new File(buildReadPath(), getFileName());
    }

    public Long getVersion(){
        return mVersion;
    }

    public void init(String storagePath, String key, long version, long freshTime, long expireTime) {
        mStoragePath = storagePath;
        mKey = key;
        mIndex = KvUtil.createKey(key);
        mVersion = version;
        mFreshTime = freshTime;
        mExpireTime = expireTime;

        // storagePath must be non-null, as new File(null) throws NullPointerException. Only the
        // root directory is made here; the index subdirectory is created on demand by write or
        // createNewFile.
        File dir = new File(mStoragePath);
        if (!dir.exists()) {
            if (!dir.mkdirs())
                throw new RuntimeException("create storage path " + mStoragePath + " failed!");
        }
        // A new lock on each init; read and write dereference it, so neither may be called before
        // init.
        mLock = new ReentrantReadWriteLock();
    }

    public boolean isExpired(){
        File file = getRealFile();
        long currentTime = System.currentTimeMillis();
        // lastModified is 0 for a missing file, so its age equals the current epoch time. Example:
        // expire time 86,400,000 ms and a file written 25 hours ago give 90,000,000 > 86,400,000,
        // so it is expired.
        long lastModifyTime = file.lastModified();
        return currentTime - lastModifyTime > getExpireTime();
    }

    public boolean isFresh(){
        File file = getRealFile();
        long currentTime = System.currentTimeMillis();
        long lastModifyTime = file.lastModified();
        // The bound is inclusive: an age equal to the fresh time still counts as fresh. Reading
        // does not change the modification time, so only a write resets freshness.
        return currentTime - lastModifyTime <= getFreshTime();
    }

    /**
     * Returns null for an empty path, or a file that is absent, expired, lacks the tag or holds
     * another version. Expired files are deleted before reading. Stale ones are deleted after the
     * value is read, so a stale value is returned once.
     */
    public String read() {
        // Held across the file checks and deletions below; the finally block releases it, early
        // returns included.
        mLock.readLock().lock();
        StorageFileReader storageFileReader = null;
        String value = null;
        try {
            if (TextUtils.isEmpty(getPath()) || TextUtils.isEmpty(getFileName())) {
                StorageLogger.e("StorageFile path or file name is empty");
                return null;
            }

            File file = getRealFile();
            if (file == null) {
                StorageLogger.e("File not exists");
                return null;
            }
            if (!file.exists()) {
                StorageLogger.e("File " + file.getAbsolutePath() + " does not exists");
                return null;
            }
            // Checked before a reader is opened, so an expired file is removed unread; null is
            // returned even if the delete fails.
            if(isExpired()){
                if(!file.delete()){
                    StorageLogger.e("File " + file.getAbsolutePath() + " failed");
                }
                return null;
            }

            storageFileReader = new StorageFileReader(file);
            // A file with a foreign tag or another version stays on disk until a later write
            // replaces it.
            if(!readExtendInfo(storageFileReader)){
                return null;
            }
            value = storageFileReader.readString();
            StorageLogger.d("StorageFile:Read key = " + mKey + " from " + file.getAbsolutePath() + " data = " + value);

            // Freshness is judged with the configured fresh time.
            if(!isFresh()){
                if(!file.delete()){
                    StorageLogger.e("File " + file.getAbsolutePath() + " failed");
                }
            }
        } catch (Exception e) {
            // Any exception is logged and turned into null; finally still closes the reader and
            // unlocks.
            StorageLogger.e(e.getMessage());
            return null;
        } finally {
            if (storageFileReader != null) {
                storageFileReader.safeClose();
            }
            mLock.readLock().unlock();
        }
        return value;
    }

    @Override
    public void updateStoragePath(String storagePath) {
        // An empty path is ignored. Unlike init, this does not create the directory; write creates
        // the parents when it needs them.
        if(!TextUtils.isEmpty(storagePath)){
            mStoragePath = storagePath;
        }
    }

    public boolean write(String data) {
        // Exclusive lock, so no read on this instance sees a half-written file.
        mLock.writeLock().lock();
        StorageFileWriter storageFileWriter = null;
        try {
            if (TextUtils.isEmpty(getPath()) || TextUtils.isEmpty(getFileName())) {
                StorageLogger.e("StorageFile path or file name is empty");
                return false;
            }
            // Null or empty data is refused before the existing file is touched, so the old value
            // survives.
            if (TextUtils.isEmpty(data)) {
                StorageLogger.e("StorageFile " + getPath() + "\\" + getFileName() + " data is empty");
                return false;
            }

            File file = getRealFile();
            // Deleting first drops the old header and data and gives the new file a fresh
            // modification time for isExpired and isFresh.
            if (file.exists() && file.delete()) {
                StorageLogger.d("File " + file.getAbsolutePath() + " exist and delete");
            }
            if (!file.exists()) {
                try {
                    // The index subdirectory appears on the key's first write.
                    if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                        StorageLogger.e("Create file parent path " + file.getParentFile().getAbsolutePath() + " failed");
                        return false;
                    }
                    if (!file.createNewFile()) {
                        StorageLogger.e("Create file : " + file.getAbsolutePath() + " failed.");
                        return false;
                    }
                } catch (IOException e) {
                    // An IOException here is only printed; the writer below is still built for the
                    // file.
                    e.printStackTrace();
                }
            }

            storageFileWriter = new StorageFileWriter(file);
            // 文件头的CACHE_TAG， int存储占用4个字节
            appendExtendInfo(storageFileWriter);
            storageFileWriter.writeString(data);

            StorageLogger.d("StorageFile:Put key = " + mKey + " value = " + data + " into file " + file.getAbsolutePath() + " success");

        } catch (Exception e) {
            StorageLogger.e(e.getMessage());
            // Also catches the RuntimeException from appendExtendInfo, so a header failure makes
            // write return false.
            return false;
        } finally {
            if (storageFileWriter != null) {
                storageFileWriter.safeClose();
            }
            mLock.writeLock().unlock();
        }

        return true;
    }
}
