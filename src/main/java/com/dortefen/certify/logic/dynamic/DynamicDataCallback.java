package com.dortefen.certify.logic.dynamic;

/**
 * 动态化模块的加载结果：code 为 0 表示可用
 */
public interface DynamicDataCallback {

    void dynamic(int code, String errorMsg);
}
