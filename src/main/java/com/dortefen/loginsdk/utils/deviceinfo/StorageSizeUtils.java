package com.dortefen.loginsdk.utils.deviceinfo;

import java.io.File;

/**
 * 存储空间：目录所在分区的可用空间与目录占用的大小
 */
public final class StorageSizeUtils {

    private static final double BYTES_PER_MB = 1024d * 1024d;

    private StorageSizeUtils() {
    }

    /**
     * 目录所在分区的可用空间（MB），目录为空时为 0
     */
    public static long getAvailableSize(File dir) {
        return dir == null ? 0 : (long) (dir.getUsableSpace() / BYTES_PER_MB);
    }

    /**
     * 目录下全部文件的大小之和（MB）
     */
    public static double getDirSizeInMB(File dir) {
        return sizeOf(dir) / BYTES_PER_MB;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
