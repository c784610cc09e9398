package com.dortefen.rn.utils;

import java.io.File;

/**
 * 文件大小统计
 */
public final class WubaRNFileUtils {

    private WubaRNFileUtils() {
    }

    /**
     * Bytes of the file, or of every file below the directory.
     */
    public static long getFileSizes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }
}
