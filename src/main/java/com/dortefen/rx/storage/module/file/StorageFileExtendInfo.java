package com.dortefen.rx.storage.module.file;

/**
 * 存储文件的附加信息：文件名，及写在文件头里的版本、新鲜时间、过期时间
 */
public class StorageFileExtendInfo {

    private final String fileName;
    private final ExtroInfo extroinfo;

    public StorageFileExtendInfo(String fileName, long version, long freshTime, long expireTime) {
        this.fileName = fileName;
        this.extroinfo = new ExtroInfo(version, freshTime, expireTime);
    }

    public String getFileName() {
        return fileName;
    }

    public ExtroInfo getExtroinfo() {
        return extroinfo;
    }

    public static class ExtroInfo {
        private final long version;
        private final long freshtime;
        private final long expiretime;

        ExtroInfo(long version, long freshtime, long expiretime) {
            this.version = version;
            this.freshtime = freshtime;
            this.expiretime = expiretime;
        }

        public long getVersion() {
            return version;
        }

        public long getFreshtime() {
            return freshtime;
        }

        public long getExpiretime() {
            return expiretime;
        }
    }
}
