package com.dortefen.rn.preload;

/**
 * bundle预加载结果
 */
public interface IWubaPreloadCallback {
    void onPreloadSuccess();

    void onPreloadFailed(String msg);
}
