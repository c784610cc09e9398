package com.dortefen.wos.api;

/**
 * 上传数据的进度，total未知时为-1
 */
public interface ProgressListener {
    void onProgress(long progress, long total);
}
