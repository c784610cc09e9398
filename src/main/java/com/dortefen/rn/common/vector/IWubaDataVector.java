package com.dortefen.rn.common.vector;

/**
 * 持有页面跳转协议的载体
 */
public interface IWubaDataVector {
    String getProtocol();
}
