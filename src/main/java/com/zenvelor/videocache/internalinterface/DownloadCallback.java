package com.zenvelor.videocache.internalinterface;

/**
 * 下载出错回调
 */
public interface DownloadCallback {

    void throwExcepiton(Throwable e);
}
