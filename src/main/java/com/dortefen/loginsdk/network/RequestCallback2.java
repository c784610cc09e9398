package com.dortefen.loginsdk.network;

/**
 * 异步请求的结果回调，在主线程调用
 */
public interface RequestCallback2<T> {

    void onSuccess(T t);

    void onError(Exception e);

    default void onCancel() {
    }
}
