/*
 * Preloads one business-line bundle. It reads the locally installed version for the bundle ID and
 * asks the update service whether the server holds a different version. It downloads and installs
 * the zip only when the two version strings differ. Results reach the optional callback on the
 * Android main thread, and a failed download also starts background removal of the downloaded zip.
 * BundleFileManager must already be prepared, because path lookups for a non-empty bundle ID
 * assert that its base path is set.
 */
package com.dortefen.rn.preload;

import com.dortefen.rn.RNUpdateService;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.net.bean.RNUpdateBean;
import com.dortefen.rn.strategy.BundleFileManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:预加载接口类
 */
public final class WubaRNPreload {

    private WubaRNPreload(){}

    /**
     * 根据传递过来的BeiDouBean对象，从服务端请求对应业务线包
     * @param beiDouBean BeiDouBean
     * @param callback IWubaPreloadCallback
     */
    public static void applyPreload(final BeiDouBean beiDouBean, final IWubaPreloadCallback callback){
        // beiDouBean must be non-null, since its bundleId is read directly. An empty ID yields an
        // empty BundleInfo without touching the file system.
        BundleInfo bundleInfo = BundleFileManager.getInstance().readbuzBundleInfoByBundleID(beiDouBean.bundleId);
        String version;
        // Without an installed bundle file the local version is sent as "0", so a server reply
        // whose ver is 0 counts as up to date and skips the download.
        if (bundleInfo != null && bundleInfo.isBundleFileExist()){
            version = bundleInfo.getVersion();
        } else {
            version = "0";
        }
        final String bundleVersion = version;
        RNUpdateService.getInstance().requestSingleBundleUpdate(beiDouBean.bundleId,
                version, WubaRNManager.getInstance().getCoreVersion())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RNUpdateBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null){
                            callback.onPreloadFailed("Request getResources fail: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(RNUpdateBean rnUpdateBean) {
                        // Stamping the ID on the reply matters later, because the download error
                        // path deletes the temporary zip through updateBean.getBundleId().
                        rnUpdateBean.setBundleId(beiDouBean.bundleId);
                        String ver = String.valueOf(rnUpdateBean.getVer());
                        // This is a plain string comparison, not an ordering. With local "12",
                        // server ver 12 gives "12" and reports success, while server ver 11 or 13
                        // both trigger a download.
                        if (!bundleVersion.equals(ver)) {
                            downloadBundleZip(rnUpdateBean, beiDouBean, callback);
                        } else {
                            if (callback != null){
                                callback.onPreloadSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * 下载bundle zip包的操作
     * @param updateBean RNUpdateBean 该业务线的网络数据对象
     * @param beiDouBean BeiDouBean 业务线的埋点对象
     */
    private static void downloadBundleZip(final RNUpdateBean updateBean, final BeiDouBean beiDouBean, final IWubaPreloadCallback callback) {
        // Download and install run on the io scheduler and results come back on the main thread.
        // Success is reported per emitted BundleInfo, so an observable that completes without
        // emitting never calls the callback.
        RNUpdateService.getInstance().downloadZipAndUpdate(WubaRNManager.getInstance().getAppContext(),
                updateBean, false, beiDouBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BundleInfo>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onPreloadFailed("Download bundle zip fail: " + e.getMessage());
                        }
                        // 下载失败, 删除已经下载的zip文件
                        deleteTmpBundleZip(updateBean.getBundleId());
                    }

                    @Override
                    public void onNext(BundleInfo bundleInfo) {
                        if (callback != null) {
                            callback.onPreloadSuccess();
                        }
                    }
                });
    }

    /**
     * 删除已下载的业务包 zip
     */
    private static void deleteTmpBundleZip(String bundleID) {
        // The zip deletion runs on io, and its outcome is only logged; it is never reported to the
        // preload callback.
        BundleFileManager.getInstance().deleteBundleZip(bundleID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        WubaRNLogger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean isSuccessful) {
                        WubaRNLogger.i("WubaRNPreload deleteTmpBundleZip isSuccessful = " + isSuccessful);
                    }
                });
    }
}
