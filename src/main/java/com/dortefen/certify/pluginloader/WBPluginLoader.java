package com.dortefen.certify.pluginloader;

import android.content.Context;

import com.dortefen.certify.pluginloader.bean.ApkPlugin;
import com.dortefen.certify.pluginloader.install.InstallCallback;
import com.dortefen.certify.pluginloader.install.InstallError;
import com.dortefen.certify.pluginloader.loader.LoadError;

import java.io.File;

/**
 * 认证插件的安装入口：下载、md5 校验、安装与加载交给 {@link com.dortefen.xxzl.pluginloader.WBPluginLoader}。
 * 置起 sInterruptSign 后，本次安装不再回调。
 */
public class WBPluginLoader {

    public static volatile boolean sInterruptSign = false;

    public static void install(Context context, ApkPlugin plugin, final InstallCallback callback) {
        sInterruptSign = false;
        com.dortefen.xxzl.pluginloader.bean.ApkPlugin apk = new com.dortefen.xxzl.pluginloader.bean.ApkPlugin(
                plugin.getName(), plugin.getVersion(), plugin.getAbi(), plugin.getUrl(), plugin.getMd5());
        com.dortefen.xxzl.pluginloader.WBPluginLoader.install(context, apk, new com.dortefen.xxzl.pluginloader.install.InstallCallback() {
            @Override
            public void downloadSuccess(File file) {
                if (!sInterruptSign) callback.downloadSuccess(file);
            }

            @Override
            public void downloadError(String s) {
                if (!sInterruptSign) callback.downloadError(s);
            }

            @Override
            public void onDownloading(long downloaded, long total) {
                if (!sInterruptSign) callback.onDownloading(downloaded, total);
            }

            @Override
            public void onInstallOK() {
                if (!sInterruptSign) callback.onInstallOK();
            }

            @Override
            public void onInstallFailed(com.dortefen.xxzl.pluginloader.install.InstallError e) {
                if (!sInterruptSign) callback.onInstallFailed(new InstallError(e.errorCode, e.message));
            }

            @Override
            public void onLoadOK() {
                if (!sInterruptSign) callback.onLoadOK();
            }

            @Override
            public void onLoadFailed(com.dortefen.xxzl.pluginloader.loader.LoadError e) {
                if (!sInterruptSign) callback.onLoadFailed(new LoadError(e.errorCode, e.message));
            }
        });
    }
}
