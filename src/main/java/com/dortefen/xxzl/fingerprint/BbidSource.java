package com.dortefen.xxzl.fingerprint;

/**
 * Told when the device id lookup has finished.
 */
public interface BbidSource {
    void onComplete();
}
