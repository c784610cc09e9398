package com.zenvelor.videocache.file;

import com.zenvelor.videocache.HttpProxyCacheServer;
import com.zenvelor.videocache.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按最近访问时间清理缓存目录：touch 记下访问时间，随后删除最久未访问的文件直到 accept 通过
 */
public abstract class LimitedFileCache implements DiskUsage {

    private static final String TAG = "LimitedFileCache";
    private final ExecutorService workerThread = Executors.newSingleThreadExecutor();

    protected abstract boolean accept(File file, long totalSize, int totalCount);

    @Override
    public void touch(final File file) throws IOException {
        if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("Error set last modified date to " + file);
        }
        workerThread.submit(new Runnable() {
            @Override
            public void run() {
                trim(file);
            }
        });
    }

    @Override
    public void clearCache(final File cacheDirectory, final HttpProxyCacheServer.ClearCacheCallback callback) {
        workerThread.submit(new Runnable() {
            @Override
            public void run() {
                File[] files = cacheDirectory.listFiles();
                if (files == null) {
                    callback.deleteFail("cache directory can't be read: " + cacheDirectory);
                    return;
                }
                List<String> failed = new ArrayList<>();
                for (File file : files) {
                    if (!file.delete()) {
                        failed.add(file.getAbsolutePath());
                    }
                }
                callback.deleteComplete(failed);
            }
        });
    }

    private void trim(File touched) {
        List<File> files = FileUtils.filesByLastModified(touched.getParentFile());
        long totalSize = 0;
        for (File file : files) {
            totalSize += file.length();
        }
        int totalCount = files.size();
        for (File file : files) {
            if (accept(file, totalSize, totalCount)) {
                break;
            }
            if (file.equals(touched)) {
                continue;
            }
            long length = file.length();
            if (file.delete()) {
                totalSize -= length;
                totalCount--;
                LogUtil.d(TAG, "Cache file " + file + " is deleted because it exceeds cache limit");
            }
        }
    }
}
