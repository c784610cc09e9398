package com.zenvelor.videocache.internalinterface;

/**
 * 网络是否可用
 */
public interface NetworkChecker {

    boolean isNetworkAvailable();
}
