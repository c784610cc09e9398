package com.dortefen.rn.buzpreload;

/**
 * 业务预加载的动态参数，取值时才计算
 */
public interface ValueGetter {
    String get();
}
