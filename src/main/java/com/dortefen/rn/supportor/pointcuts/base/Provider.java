package com.dortefen.rn.supportor.pointcuts.base;

/**
 * 提供pointcut实例
 */
public interface Provider<T> {
    T get();
}
