package com.dortefen.certify.pluginloader.install;

import com.dortefen.certify.pluginloader.loader.LoadError;

import java.io.File;

/**
 * 插件安装各阶段的回调：下载、安装、加载
 */
public interface InstallCallback {
    void downloadSuccess(File file);

    void downloadError(String errorMsg);

    void onDownloading(long curr, long total);

    void onInstallOK();

    void onInstallFailed(InstallError installError);

    void onLoadOK();

    void onLoadFailed(LoadError loadError);
}
