package com.dortefen.xxzl.xznet;

import java.io.IOException;

/**
 * 一个准备执行的请求，只能执行一次
 */
public interface Call extends Cloneable {
    XZRequest request();

    XZResponse execute() throws IOException;

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    Call clone();

    interface Factory {
        Call newCall(XZRequest request);
    }
}
