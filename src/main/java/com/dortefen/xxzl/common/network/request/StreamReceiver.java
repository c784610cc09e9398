/*
 * Collects a response body for NetworkRequest, which calls reset, then append per chunk, then
 * setFinished with whether reading completed.
 */
package com.dortefen.xxzl.common.network.request;

import com.dortefen.xxzl.common.network.network.NetworkResponse;

import java.io.IOException;

public interface StreamReceiver<T> {

    void reset();

    void append(byte[] data, int length) throws IOException;

    void setFinished(boolean finished);

    NetworkResponse getError();

    T getData();
}
