package com.zenvelor.core;

/**
 * 标记接口：实现它的类（生成器注册类、错误码、帧等）按名字反射使用，混淆时保留
 */
public interface IUnProguard {
}
