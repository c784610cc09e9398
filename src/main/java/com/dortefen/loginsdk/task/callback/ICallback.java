package com.dortefen.loginsdk.task.callback;

/**
 * 单值结果回调
 */
public abstract class ICallback<T> {

    public abstract void call(T data);
}
