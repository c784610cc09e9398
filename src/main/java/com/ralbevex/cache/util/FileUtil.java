/*
 * Works out where the web cache directory lives. It prefers the app's external cache directory
 * when external storage is mounted, and otherwise uses the internal cache directory.
 */
package com.ralbevex.cache.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileUtil {

    private static final long KiB = 1024L;
    private static final long MiB = 1024 * 1024L;
    private static final long GiB = 1024 * 1024 * 1024L;
    /**
     * 缓存目录名称
     */
    private static final String WEB_CACHE = "web-cache";

    /**
     * 获取缓存路径
     */
    public static String getCachePath(Context context) {
        if (sdcardAvailable()) {
            File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir can return null even when storage reports mounted, so that case
            // also falls through to the internal path.
            if (externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath() + "/" + WEB_CACHE;
            }
        }
        // Only a path string is built here; the directory itself is not created.
        return context.getCacheDir().getAbsolutePath()  + "/" + WEB_CACHE;
    }

    public static boolean sdcardAvailable() {
        try {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            return false;
        }
    }
}
