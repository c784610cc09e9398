/*
 * Static entry points for network work: downloading a file, asking for one bundle's update info,
 * and issuing a prefetch request. The first two hand the whole call to the net handler from
 * WubaRNManager's config when one is set. Otherwise, like requestUrl, they build an RxRequest and
 * return the Observable from RxDataManager's HTTP engine.
 */
package com.dortefen.rn.net;

import android.text.TextUtils;

import com.dortefen.commoncode.network.rx.RxRequest;
import com.dortefen.commoncode.network.rx.parser.RxFileDownloadParser;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.net.bean.RNUpdateBean;
import com.dortefen.rn.strategy.PrefetchBean;
import com.dortefen.rx.RxDataManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class WubaRNNetCenter {

    /**
     * 10 * 1000 = 10000, set as the timeout on every request this class builds itself; calls given
     * to the net handler do not get it.
     */
    private static final int REQUEST_TIME_OUT = 10 * 1000;

    /**
     * 下载文件
     */
    public static Observable<File> downloadFile(String url, File destFile) {
        WubaRNManager.getInstance().writeLog(WubaRNNetCenter.class, "start download file: url=", url
                , ", destFile=", destFile == null ? "null" : destFile.getAbsolutePath());
        // The handler takes over before the URL check, so it also receives empty URLs and a null
        // destFile.
        if (WubaRNManager.getInstance().getWubaRNConfig() != null && WubaRNManager.getInstance().getWubaRNConfig().getWubaRNNetHandler() != null) {
            return WubaRNManager.getInstance().getWubaRNConfig().getWubaRNNetHandler().downloadFile(url, destFile);
        }

        if (TextUtils.isEmpty(url)) {
            // An empty Observable completes without emitting a file.
            return Observable.empty();
        }

        destFile.deleteOnExit();
        try {
            boolean exist = destFile.exists();
            if (!exist) {
                // The file is pre-created only when mkdirs reports that it made the parent
                // directories. If they already exist, nothing is created here and the download
                // goes ahead.
                if (destFile.getParentFile().mkdirs()) {
                    boolean createfile = destFile.createNewFile();
                    if (!createfile) {
                        // In this branch the caller gets null rather than an Observable.
                        return null;
                    }
                }
            }
        } catch (IOException e) {
            // An I/O failure is only printed; the request is still built and run.
            e.printStackTrace();
        }

        RxRequest request = new RxRequest<>()
                .setUrl(url) // url
                .setDownloadDir(destFile.getParentFile().getAbsolutePath())
                .setMethod(0)
                .setTimeout(REQUEST_TIME_OUT)
                .setParser(new RxFileDownloadParser());
        // Unlike the two methods below, no subscribeOn(Schedulers.io()) is added here.
        return RxDataManager.getHttpEngine().exec(request);
    }

    public static Observable<RNUpdateBean> requestSingleBundleUpdate(String bundleid, String ver, String commver, String appversion) {
        if (WubaRNManager.getInstance().getWubaRNConfig() != null && WubaRNManager.getInstance().getWubaRNConfig().getWubaRNNetHandler() != null) {
            WubaRNManager.getInstance().writeLog(WubaRNNetCenter.class, "request single bundle update by WubaRNNetHandler");
            return WubaRNManager.getInstance().getWubaRNConfig().getWubaRNNetHandler().requestSingleBundleUpdate(bundleid, ver, commver, appversion);
        }

        RxRequest<RNUpdateBean> rxRequest = RNUpdateBean
                .Request
                .buildRequest(bundleid, ver, commver, appversion)
                .createRxRequest();

        rxRequest.setTimeout(REQUEST_TIME_OUT);
        rxRequest.addParam("appversion", appversion);
        // The query string is assembled only for the log; the request's own parameters come from
        // params().
        WubaRNManager.getInstance().writeLog(WubaRNNetCenter.class
                , "start request single bundle update: url="
                , rxRequest.getUrl()
                , "?commver=", commver
                , "&ver=", ver
                , "&bundleid=", bundleid
                , "&appversion=", appversion
        );

        // Subscribing runs the request on the io scheduler.
        return RxDataManager
                .getHttpEngine()
                .exec(rxRequest)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 请求
     */
    public static Observable<Map<String, Object>> requestUrl(String originUrl, int method, PrefetchBean prefetchBean, Map<String, String> value) {
        // CommonParser over Map.class makes Gson produce the reply as a map, matching the declared
        // Map<String, Object> result.
        RxRequest rxRequest = new RxRequest<>()
                .setUrl(originUrl)
                .setTimeout(REQUEST_TIME_OUT)
                .setParser(new CommonParser(Map.class))
                .setMethod(method);

        if (value != null && !value.isEmpty()) {
            rxRequest.addParamMap(value);
        }

        // prefetchBean must not be null, because its headers are read unconditionally. A null or
        // empty header map adds no headers.
        Map<String, String> headeValue = prefetchBean.getHeaders();
        if (headeValue != null && !headeValue.isEmpty()) {
            for (Map.Entry<String, String> entry : headeValue.entrySet()) {
                rxRequest.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return RxDataManager
                .getHttpEngine()
                .exec(rxRequest)
                .subscribeOn(Schedulers.io());
    }

}
