/*
 * Accepts a cached file while the count passed to accept stays within a positive maximum fixed at
 * construction; size is ignored.
 */
package com.zenvelor.videocache.file;

import java.io.File;

public class FileCountLimitedCache extends LimitedFileCache {

    private final int maxCount;

    public FileCountLimitedCache(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    protected boolean accept(File file, long totalSize, int totalCount) {
        // Inclusive bound: with maxCount 3, a count of 3 passes and 4 fails.
        return totalCount <= maxCount;
    }
}
