/*
 * Cache limiter whose acceptance test compares only the total size argument against a positive
 * maximum.
 */
package com.zenvelor.videocache.file;

import java.io.File;

/**
 * 根据缓存目录总大小来清除
 */
public class FileSizeLimiter extends BaseCacheLimiter {
    private final long maxSize;

    public FileSizeLimiter(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean isAcceptable(File file, long totalSize, int count) {
        // The bound is inclusive: maxSize 100 accepts a totalSize of 100 and rejects 101.
        return totalSize <= maxSize;
    }
}
