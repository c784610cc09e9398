package com.dortefen.xxzl.pluginloader.listener;

/**
 * 已安装插件全部加载完毕时回调
 */
public interface LoadFinish {
    void finish();
}
