package com.telnetor.sdk.api;

import com.telnetor.sdk.common.PayResult;

/**
 * 旧版结果回调
 */
@Deprecated
public interface Pay58ResultCallback {
    void pay58ResultCallback(PayResult result);
}
