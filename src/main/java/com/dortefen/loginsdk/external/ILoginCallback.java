package com.dortefen.loginsdk.external;

/**
 * 一次操作的结果回调
 */
public interface ILoginCallback<T> {

    void onResult(T result);
}
