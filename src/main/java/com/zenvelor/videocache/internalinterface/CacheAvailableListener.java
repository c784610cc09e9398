package com.zenvelor.videocache.internalinterface;

import com.zenvelor.videocache.CacheListener;

/**
 * 带缓存区间信息的进度监听，每次写入都回调
 */
public interface CacheAvailableListener extends CacheListener {

    void onCacheAvailable(DataLoadInfo info);
}
