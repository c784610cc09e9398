/*
 * Checks for and applies a single bundle update over the network. requestSingleBundleUpdate asks
 * the server about one bundle. downloadZipAndUpdate turns the answer into an installed bundle by
 * chaining download, MD5 check, unzip, rename and cache update in order. A BeiDouTmpInfo instance
 * carries the file and digest between steps so that later failure reports can include them, and
 * reports go out only for hot updates. A digest mismatch ends the stream with an error, while an
 * unzip or rename failure emits a null BundleInfo instead.
 */
package com.dortefen.rn;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.rn.beidou.BeiDouCollectRequest;
import com.dortefen.rn.beidou.BeiDouTmpInfo;
import com.dortefen.rn.beidou.BeiDouUtils;
import com.dortefen.rn.beidou.WubaRNTags;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.net.WubaRNNetCenter;
import com.dortefen.rn.net.bean.RNUpdateBean;
import com.dortefen.rn.strategy.BundleFileManager;
import com.dortefen.rn.strategy.ManifestFileManager;
import com.dortefen.rn.utils.SecurityHelper;
import com.dortefen.rn.utils.compress.ZipHelper;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 更新服务类，将获取更新逻辑与更新逻辑区分开来
 */
public final class RNUpdateService {

    private RNUpdateService() {
    }

    private static class InstanceHolder {
        private static final RNUpdateService INSTANCE = new RNUpdateService();
    }

    public static RNUpdateService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Observable<RNUpdateBean> requestSingleBundleUpdate(String bundleId, String splitId, String ver) {
        // Sends the app version code string from WubaRNManager along with the bundle, split and
        // version ids.
        return WubaRNNetCenter.requestSingleBundleUpdate(bundleId, splitId, ver, WubaRNManager.getInstance().getAppVersionCodeStr());
    }

    public Observable<BundleInfo> downloadZipAndUpdate(
            final Context context, final RNUpdateBean rnUpdateBean, final boolean isHotUpdate, final BeiDouBean beiDouBean) {
        WubaRNManager.getInstance().writeLog(RNUpdateService.class, "start download zip and update: rnUpdateBean=", rnUpdateBean);
        final String bundleId = rnUpdateBean.getBundleId();
        // Writes the bundle id into the caller's BeiDouBean, so the caller's object carries it
        // after this returns.
        beiDouBean.bundleId = bundleId;
        final BeiDouTmpInfo beiDouTmpInfo = new BeiDouTmpInfo();
        return Observable.just(rnUpdateBean)
                .concatMap(new Func1<RNUpdateBean, Observable<? extends File>>() {
                    @Override
                    public Observable<? extends File> call(RNUpdateBean rnUpdateBean) {
                        // Downloads into the zip path that BundleFileManager gives for this bundle
                        // id; prepare(context) is called before the path is asked for.
                        return download(
                                rnUpdateBean.getUrl(), BundleFileManager.getInstance().prepare(context).getDownloadBuzBundleZip(rnUpdateBean.getBundleId()));
                    }
                })
                .concatMap(new Func1<File, Observable<? extends File>>() {
                    @Override
                    public Observable<? extends File> call(final File file) {//校验文件
                        // A null file on a hot update is reported as a CDN request failure before
                        // the digest step runs.
                        if (isHotUpdate && file == null) {//不通过
                            WubaRNTags tags = new WubaRNTags();
                            tags.url = rnUpdateBean.getUrl();
                            tags.version = String.valueOf(rnUpdateBean.getVer());
                            BeiDouUtils.reportToBeiDou(beiDouBean,
                                    new BeiDouCollectRequest.BeiDouException("cdn请求失败", new Throwable("file==null")),
                                    tags);
                        }
                        // Pairs the downloaded file with its computed MD5 and yields null when the
                        // digest differs from the one in the file name; the filter below turns
                        // that null into an error.
                        return Observable.zip(Observable.just(file), SecurityHelper.getInstance().fileMD5(file), new Func2<File, String, File>() {
                            @Override
                            public File call(File file, String md5) {
                                WubaRNManager.getInstance().writeLog(RNUpdateService.class, "single update: file=", file.getAbsolutePath(), ", md5=", md5);
                                WubaRNLogger.d("SingleUpdate:" + file.getAbsolutePath() + " md5 is " + md5);
                                beiDouTmpInfo.md5 = md5;
                                beiDouTmpInfo.file = file;
                                // For example, a file named abc.zip passes only when its content
                                // digest is abc.
                                if (!parseMD5FromFileName(file.getName()).equals(md5)) {//不通过
                                    return null;
                                }
                                return file;
                            }
                        });
                    }
                })
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        if (file == null) {
                            // Only hot updates report the mismatch, using the URL, file, digest
                            // and version gathered in earlier steps.
                            if (isHotUpdate) {
                                WubaRNTags tags = new WubaRNTags();
                                tags.url = rnUpdateBean.getUrl();
                                tags.file = beiDouTmpInfo.file;
                                tags.md5 = beiDouTmpInfo.md5;
                                tags.version = String.valueOf(rnUpdateBean.getVer());
                                BeiDouUtils.reportToBeiDou(beiDouBean,
                                        new BeiDouCollectRequest.BeiDouException("zip校验失败", new Throwable("zip校验失败")),
                                        tags);
                            }
                            WubaRNManager.getInstance().writeLog(RNUpdateService.class,
                                    "downloaded bundle md5 not equals with real md5!");
                            WubaRNLogger.e("Downloaded bundle md5 not equals with real md5!");
                            // Throwing inside filter makes RxJava deliver onError, so nothing is
                            // decompressed or installed after a failed check.
                            throw new RuntimeException("zip校验失败");
                        }
                        return true;
                    }
                })
                .map(new Func1<File, BundleInfo>() {
                    @Override
                    public BundleInfo call(File zipFile) {
                        File tempBundleFile = BundleFileManager.getInstance().getDownloadTempBuzBundle(bundleId);
                        // Old manifest data is removed before decompressing, so it is gone even
                        // when the decompression or the rename below fails.
                        clearOldManifest(bundleId);
                        if (ZipHelper.getInstance().decompress(zipFile, tempBundleFile, new ZipHelper.DecompressListener() {
                            @Override
                            public String decompressFile(String zipPath, String filePath) {
                                // .json entries keep their own path, and every other file entry
                                // maps to the single name _index.android.bundle, so several
                                // non-JSON entries would share one name.
                                if (filePath.endsWith(".json")) {
                                    return filePath;
                                } else {
                                    return "_index.android.bundle";
                                }
                            }

                            @Override
                            public String decompressDir(String zipPath, String dirPath) {
                                return null;
                            }
                        })) {
                            WubaRNManager.getInstance().writeLog(RNUpdateService.class, "singleUpdate decompress succeed, file=", zipFile.getAbsolutePath());
                            WubaRNLogger.d("SingleUpdate:decompress " + zipFile.getAbsolutePath() + " succeed");
                            File oldBundleFile = BundleFileManager.getInstance().getBundleFileByID(bundleId);
                            File newBundleFile = BundleFileManager.getInstance().buildNewBundleFileWithVersion(bundleId, String.valueOf(rnUpdateBean.getVer()));
                            // The temp bundle becomes the versioned file. The old bundle is
                            // deleted only when its path differs from both the temp and the new
                            // file, so an update to the same version never deletes the file just
                            // installed.
                            if (tempBundleFile.renameTo(newBundleFile)) {
                                if (oldBundleFile != null && !oldBundleFile.getAbsolutePath().equals(tempBundleFile.getAbsolutePath())
                                        && !oldBundleFile.getAbsolutePath().equals(newBundleFile.getAbsolutePath())) {
                                    oldBundleFile.delete();
                                }
                                // 删除下载的 zip 文件
                                zipFile.delete();
                                // Sets the new version and path on the cached BundleInfo and
                                // stores it through updateBundleInfo before emitting it.
                                BundleInfo bundleInfo = WubaRNManager.getInstance().getBundleInfo(rnUpdateBean.getBundleId());
                                bundleInfo.setVersion(String.valueOf(rnUpdateBean.getVer()));
                                bundleInfo.setBundlePath(newBundleFile.getAbsolutePath());
                                /*** 更新缓存 ***/
                                WubaRNManager.getInstance().updateBundleInfo(context, bundleInfo);
                                return bundleInfo;
                            } else if (isHotUpdate) {
                                WubaRNTags tags = new WubaRNTags();
                                tags.file = beiDouTmpInfo.file;
                                tags.md5 = beiDouTmpInfo.md5;
                                tags.version = String.valueOf(rnUpdateBean.getVer());
                                BeiDouUtils.reportToBeiDou(beiDouBean,
                                        new BeiDouCollectRequest.BeiDouException("zip存储失败", new Throwable("tempBundleFile.renameTo(newBundleFile)")),
                                        tags);
                            }
                        } else if (isHotUpdate) {
                            WubaRNTags tags = new WubaRNTags();
                            tags.file = beiDouTmpInfo.file;
                            tags.md5 = beiDouTmpInfo.md5;
                            tags.version = String.valueOf(rnUpdateBean.getVer());
                            BeiDouUtils.reportToBeiDou(beiDouBean,
                                    new BeiDouCollectRequest.BeiDouException("zip存储失败", new Throwable("下载bundle文件:解压失败")),
                                    tags);
                        }
                        // Reached when unzip or rename fails; map then emits null instead of an
                        // error, so subscribers must check for a null BundleInfo.
                        return null;
                    }
                });
    }

    /**
     * Clears the manifest cache for the bundle, then deletes the manifest file if it exists; the
     * delete result is ignored.
     */
    private void clearOldManifest(String bundleId) {
        ManifestFileManager.INSTANCE.clearOldCache(bundleId);
        File oldManifestFile = ManifestFileManager.INSTANCE.getManifestFilePath(bundleId);
        if (oldManifestFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            oldManifestFile.delete();
        }
    }

    private Observable<File> download(String url, File destFile) {
        // Logs the literal text null when no destination was given, then hands the download to
        // WubaRNNetCenter.
        WubaRNManager.getInstance().writeLog(RNUpdateService.class, "download file: url=", url, ", destFile=", destFile == null ? "null" : destFile.getAbsolutePath());
        return WubaRNNetCenter.downloadFile(url, destFile);
    }

    private String parseMD5FromFileName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Takes the text before the first dot, so abc.tar.zip yields abc; a non-empty name is
        // expected to contain a dot.
        return name.substring(0, name.indexOf("."));
    }
}
