/*
 * Tagged results of queued requests; SyncThreadPool raises onSyncError when it rejects one.
 */
package com.dortefen.wbvideoandroidapp.baselive.livemanager;

public interface SyncListener {
    void onSyncComplete(int syncTag, Object object);

    void onSyncError(int syncTag, int errorCode, String errorMessage);
}
