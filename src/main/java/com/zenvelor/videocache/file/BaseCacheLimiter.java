package com.zenvelor.videocache.file;

import com.zenvelor.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 清理缓存文件所在目录：从最久未修改的文件开始删除，直到 isAcceptable 通过
 */
public abstract class BaseCacheLimiter implements CacheFileClearer {

    protected abstract boolean isAcceptable(File file, long totalSize, int count);

    @Override
    public void clear(File cacheFile) throws IOException {
        List<String> failed = trim(cacheFile);
        if (!failed.isEmpty()) {
            throw new IOException("Error deleting " + failed);
        }
    }

    @Override
    public void clearWithCallback(File cacheFile, HttpProxyCacheServer.ClearCacheCallback clearCacheCallback) {
        File directory = cacheFile.getParentFile();
        if (directory == null || !directory.isDirectory()) {
            clearCacheCallback.deleteFail("no cache directory for " + cacheFile);
            return;
        }
        clearCacheCallback.deleteComplete(trim(cacheFile));
    }

    private List<String> trim(File cacheFile) {
        List<String> failed = new ArrayList<>();
        List<File> files = FileUtils.filesByLastModified(cacheFile.getParentFile());
        long totalSize = 0;
        for (File file : files) {
            totalSize += file.length();
        }
        int count = files.size();
        for (File file : files) {
            if (isAcceptable(file, totalSize, count)) {
                break;
            }
            long length = file.length();
            if (file.delete()) {
                totalSize -= length;
                count--;
            } else {
                failed.add(file.getAbsolutePath());
            }
        }
        return failed;
    }
}
