/*
 * Receives the outcome of an asynchronous Call: an IOException failure or an XZResponse.
 */
package com.dortefen.xxzl.xznet;

import java.io.IOException;

/**
 * 异步请求的回调，在分发线程上调用
 */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, XZResponse response) throws IOException;
}
