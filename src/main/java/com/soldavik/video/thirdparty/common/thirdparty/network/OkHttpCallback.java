/*
 * Callbacks for one request: start, progress values, then a success result or failure reason.
 */
package com.soldavik.video.thirdparty.common.thirdparty.network;

public interface OkHttpCallback {
    void onSuccess(String result);
    void onFail(String reason);
    void onProgress(long total, long current, int progress);
    void onStart();
}
