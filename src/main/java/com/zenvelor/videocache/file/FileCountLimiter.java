/*
 * Cache limiter whose acceptance test looks only at the file count, checked against a positive
 * maximum.
 */
package com.zenvelor.videocache.file;

import java.io.File;

/**
 * 根据缓存文件的总个数来清除
 */
public class FileCountLimiter extends BaseCacheLimiter {
    private final int maxCount;

    public FileCountLimiter(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    protected boolean isAcceptable(File file, long fileSize, int count) {
        // The bound is inclusive: with maxCount 3, a count of 3 passes and 4 fails.
        return count <= maxCount;
    }

}
