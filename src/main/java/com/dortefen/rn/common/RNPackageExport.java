package com.dortefen.rn.common;

/**
 * 接入方导出的RN package，每次调用提供一个实例
 */
public interface RNPackageExport<T> {
    T getPackage();
}
