package com.dortefen.rn.supportor.pointcuts.base;

/**
 * pointcut接口类型与其实现提供者的对应关系
 */
public class PointcutSpec {
    private final Class<?> mPointcutClass;
    private final Provider<?> mProvider;

    public <T> PointcutSpec(Class<T> pointcutClass, Provider<? extends T> provider) {
        mPointcutClass = pointcutClass;
        mProvider = provider;
    }

    public Class<?> getPointcutClass() {
        return mPointcutClass;
    }

    public Provider<?> getProvider() {
        return mProvider;
    }
}
