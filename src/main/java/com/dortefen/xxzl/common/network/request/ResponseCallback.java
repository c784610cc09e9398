package com.dortefen.xxzl.common.network.request;

import com.dortefen.xxzl.common.network.network.NetworkRequest;
import com.dortefen.xxzl.common.network.network.NetworkResponse;

/**
 * deliver runs on the main thread when posted by NetworkRequest; result is null on failure.
 */
public abstract class ResponseCallback {

    protected boolean cancelable = false;

    public ResponseCallback(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public abstract void deliver(NetworkRequest request, NetworkResponse error, Object result);
}
