package com.dortefen.xxzl.pluginloader.install;

import com.dortefen.xxzl.pluginloader.loader.LoadError;

import java.io.File;

public interface InstallCallback {
    void downloadSuccess(File file);

    void downloadError(String s);

    void onDownloading(long downloaded, long total);

    void onInstallOK();

    void onInstallFailed(InstallError e);

    void onLoadOK();

    void onLoadFailed(LoadError e);
}
