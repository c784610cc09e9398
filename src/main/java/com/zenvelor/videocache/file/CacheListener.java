package com.zenvelor.videocache.file;

import java.io.File;

/**
 * FileCache 关闭或完成时回调，用来记录文件的访问
 */
public interface CacheListener {

    void onCacheAvailable(File file);
}
