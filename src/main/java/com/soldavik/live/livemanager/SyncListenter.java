/*
 * Callbacks through which a SyncRunnable reports a finished request's result, or a pool rejection.
 */
package com.soldavik.live.livemanager;

/**
 * 同步请求回调
 */

public interface SyncListenter {

    void onSyncComplete(SyncRunnable runnable, Object obj);

    void onSyncError(SyncRunnable runnable, int errorCode, String msg);
}
