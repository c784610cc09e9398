package com.zenvelor.videocache;

import java.io.File;

/**
 * 缓存进度监听，在主线程回调
 */
public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
