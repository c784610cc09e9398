package com.dortefen.loginsdk.task.callback;

/**
 * 单值结果回调
 */
public interface ICallback<T> {

    void call(T data);
}
