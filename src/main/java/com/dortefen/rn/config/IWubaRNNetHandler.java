package com.dortefen.rn.config;

import com.dortefen.rn.net.bean.RNUpdateBean;

import java.io.File;

import rx.Observable;

/**
 * 网络请求句柄：由接入方提供，替代SDK内置的下载与更新检查
 */
public interface IWubaRNNetHandler {

    Observable<File> downloadFile(String url, File destFile);

    Observable<RNUpdateBean> requestSingleBundleUpdate(String bundleid, String ver, String commver, String appversion);
}
