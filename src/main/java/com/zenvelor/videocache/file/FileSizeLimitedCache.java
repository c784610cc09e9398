/*
 * Accepts a cached file while the total size passed to accept stays within a positive limit fixed
 * at construction; count is ignored.
 */
package com.zenvelor.videocache.file;

import java.io.File;

public class FileSizeLimitedCache extends LimitedFileCache {

    private final long maxSize;

    public FileSizeLimitedCache(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean accept(File file, long totalSize, int totalCount) {
        // Inclusive bound: with maxSize 100, a total of 100 passes and 101 fails.
        return totalSize <= maxSize;
    }
}
