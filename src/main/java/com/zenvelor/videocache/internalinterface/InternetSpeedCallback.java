package com.zenvelor.videocache.internalinterface;

/**
 * 网速回调，单位 字节/秒
 */
public interface InternetSpeedCallback {

    void onInternetSpeedChanged(float currentSpeedKBs);
}
