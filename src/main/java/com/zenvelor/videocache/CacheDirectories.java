package com.zenvelor.videocache;

import android.content.Context;

import java.io.File;

/**
 * 默认缓存目录：应用缓存目录下的 video-cache
 */
public final class CacheDirectories {

    private static final String DIRECTORY_NAME = "video-cache";

    private CacheDirectories() {
    }

    public static File getCacheDirectory(Context context) {
        File external = context.getExternalCacheDir();
        File base = external != null ? external : context.getCacheDir();
        return new File(base, DIRECTORY_NAME);
    }
}
