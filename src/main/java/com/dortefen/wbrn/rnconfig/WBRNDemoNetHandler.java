/*
 * Network handler for the React Native framework, built on RxRequest. downloadFile fetches a URL
 * into the parent directory of a target file. requestSingleBundleUpdate asks a hot-update endpoint
 * about one bundle and parses the reply into RNUpdateBean.
 */
package com.dortefen.wbrn.rnconfig;

import android.text.TextUtils;

import com.dortefen.commoncode.network.rx.RxRequest;
import com.dortefen.commoncode.network.rx.parser.RxFileDownloadParser;
import com.dortefen.rn.config.IWubaRNNetHandler;
import com.dortefen.rn.net.CommonParser;
import com.dortefen.rn.net.bean.RNUpdateBean;
import com.dortefen.rx.RxDataManager;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * @description：网络工具类
 */
public class WBRNDemoNetHandler implements IWubaRNNetHandler {

    @Override
    public Observable<File> downloadFile(String url, File fileDest) {
        // An empty or null URL yields an Observable that completes at once without emitting a
        // file.
        if (TextUtils.isEmpty(url)) {
            return Observable.empty();
        }
        // Marks the target for deletion when the JVM exits normally.
        fileDest.deleteOnExit();
        try {
            // createNewFile runs only when the file is missing and mkdirs has just created its
            // parent; if it then reports false, the method returns null. When the parent already
            // exists, mkdirs returns false and nothing is created here.
            if (!fileDest.exists() && fileDest.getParentFile().mkdirs() && !fileDest.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RxRequest<File> request = new RxRequest<File>()
                .setUrl(url)
                .setDownloadDir(fileDest.getParentFile().getAbsolutePath())
                .setMethod(0)
                .setTimeout(WBRNDemoConfig.REQUEST_TIME_OUT)
                .setParser(new RxFileDownloadParser());

        return RxDataManager.getHttpEngine().exec(request);
    }

    @Override
    public Observable<RNUpdateBean> requestSingleBundleUpdate(String bundleid, String bundleVer, String commVer, String appVer) {
        RxRequest<RNUpdateBean> request = new RxRequest<RNUpdateBean>()
                .setUrl("https://rent-api.example/hotupdate/getresource?")
                .addParam("bundleid", bundleid)
                .addParam("ver", bundleVer)
                .addParam("commver", commVer)
                .addParam("appversion", appVer)
                .setParser(new CommonParser<RNUpdateBean>(RNUpdateBean.class))
                .setMethod(0);
        request.setTimeout(WBRNDemoConfig.REQUEST_TIME_OUT);
        // Subscription runs on the IO scheduler; downloadFile instead returns the engine's
        // Observable unchanged.
        return RxDataManager.getHttpEngine().exec(request)
                .subscribeOn(Schedulers.io());
    }
}
