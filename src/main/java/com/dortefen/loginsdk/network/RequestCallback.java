package com.dortefen.loginsdk.network;

/**
 * 异步请求的结果回调，在主线程调用
 */
public abstract class RequestCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(Exception e);

    public void onCancel() {
    }
}
