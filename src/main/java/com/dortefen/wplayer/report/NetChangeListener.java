package com.dortefen.wplayer.report;

/**
 * 网络类型变化（如 "wifi"、"4g"、"none"）的回调
 */
public interface NetChangeListener {
    void onNetChange(String netType);
}
