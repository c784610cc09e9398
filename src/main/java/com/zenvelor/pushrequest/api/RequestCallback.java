package com.zenvelor.pushrequest.api;

/**
 * Result of a live-session request: success, or the failing code.
 */
public interface RequestCallback {
    void onSuccess();

    void onFail(int code);
}
