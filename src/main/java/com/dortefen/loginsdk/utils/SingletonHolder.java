package com.dortefen.loginsdk.utils;

/**
 * 延迟创建的单例：第一次 get 时调用 create，之后返回同一个实例
 */
public abstract class SingletonHolder<T> {

    private volatile T instance;

    protected abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
