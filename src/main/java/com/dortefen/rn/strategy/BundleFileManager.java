/*
 * Owns the on-disk layout of React Native bundles in an opt_rn folder under the app's files
 * directory. The core bundle, preload bundle and config.json sit at its root. Each business bundle
 * gets a subfolder named by its ID, holding its versioned .bundle file, download temporaries and
 * an INFO file with its version stored as JSON. The base path is shared state set by prepare() or
 * releaseBundleFromAssets(), and most path getters assert that it is set, so one of those must run
 * first. Extracting the built-in archive, clearing files and deleting a downloaded zip are wrapped
 * in Rx observables whose work runs only when subscribed.
 */
package com.dortefen.rn.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.infer.annotation.Assertions;
import com.google.gson.Gson;
import com.dortefen.rn.beidou.BeiDouCollectRequest;
import com.dortefen.rn.beidou.BeiDouUtils;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.common.bean.ConfigJson;
import com.dortefen.rn.utils.RNFileReader;
import com.dortefen.rn.utils.RNFileWriter;
import com.dortefen.rn.utils.compress.ZipHelper;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * bundle文件相关的管理类
 */
public class BundleFileManager {
    /* For core.android.bundle */
    /** opt_rn/core.android.bundle */
    private static final String DEFAULT_CORE_BUNDLE_NAME = "core.android.bundle";
    /** Download to opt_rn/_core.android.bundle */
    private static final String DEFAULT_DOWNLOAD_CORE_BUNDLE_NAME = "_core.android.bundle";
    private static final String DEFAULT_PRELOAD_BUNDLE_NAME = "preload.bundle";

    /** assets/rn.zip */
    private static final String NAME_ZIP_IN_ASSETS = "rn.zip";

    /** root-path/opt_rn  all bundle file place here*/
    private static final String RN_PATH_SIGN = "opt_rn";

    /**
     * Holder idiom: the single instance is built on the first call, and class initialization makes
     * that happen once.
     */
    public static BundleFileManager getInstance() {
        return BundleFileManagerHolder.INSTANCE;
    }

    private final RNFileReader mFileReader;
    private final RNFileWriter mFileWriter;
    /**
     * Ends with a separator, as in <filesDir>/opt_rn/, and stays null until prepare() or
     * releaseBundleFromAssets() sets it.
     */
    private String mBundleBasePath;

    private BundleFileManager() {
        mFileReader = new RNFileReader();
        mFileWriter = new RNFileWriter();
    }

    public BundleFileManager prepare(Context context) {
        // Only the first call takes effect. Later calls keep the existing base path even with
        // another context, and the directory is created only on that first call.
        if (TextUtils.isEmpty(mBundleBasePath)) {
            mBundleBasePath = buildPath(context.getFilesDir().getAbsolutePath(), RN_PATH_SIGN);

            File pathFile = new File(mBundleBasePath);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
        }
        return this;
    }

    /**
     * Unlike the other getters this one does not assert, so it returns null before setup.
     */
    public String getBundleBasePath() {
        return mBundleBasePath;
    }

    public File getBundleBaseDir() {
        assertBasePathNull();
        return new File(getBundleBasePath());
    }

    public String readConfigJson() {
        assertBasePathNull();
        File configFile = new File(getBundleBasePath(), DEFAULT_CONFIG_JSON_FILE_NAME);
        return mFileReader.readContent(configFile);
    }

    /**
     * Never returns null: an empty ID or a missing bundle file gives a BundleInfo with nothing
     * set. The version comes from the INFO file and is null when INFO reads as empty.
     */
    public BundleInfo readbuzBundleInfoByBundleID(String bundleID){
        BundleInfo bundleInfo = new BundleInfo();
        if (TextUtils.isEmpty(bundleID)) {
            return bundleInfo;
        }
        File bundleFile = getBundleFileByID(bundleID);
        if (bundleFile == null) {
            return bundleInfo;
        }
        bundleInfo.setBundleID(bundleID);
        bundleInfo.setBundlePath(bundleFile.getAbsolutePath());
        bundleInfo.setVersion(readInfoByBundleID(bundleID).getVersion());
        return bundleInfo;
    }

    /**
     * Clearing runs on subscribe and emits clearBundles' result once before completing.
     */
    public Observable<Boolean> clearReleasedBundles() {
        assertBasePathNull();
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(clearBundles(getBundleBasePath()));
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Boolean> releaseBundleFromAssets(final Context context) {
        // Unlike prepare(), this always overwrites the base path, and it does not create the
        // directory itself.
        mBundleBasePath = buildPath(context.getFilesDir().getAbsolutePath(), RN_PATH_SIGN);
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {

                        InputStream inputStream = null;
                        boolean released = true;
                        // A decompression error is reported and false is emitted, so the filter
                        // below drops it and config processing does not run. An APK without the
                        // archive has nothing to release, so that still emits true.
                        try {
                            inputStream = context.getAssets().open(NAME_ZIP_IN_ASSETS);
                            ZipHelper.getInstance().decompress(inputStream, getBundleBasePath(), null);
                        } catch (IOException e) {
                            BeiDouCollectRequest.BeiDouException exception = new BeiDouCollectRequest.BeiDouException
                                    ("解压core.bundle异常", e);
                            BeiDouUtils.reportToBeiDou(new BeiDouBean("释放内置资源"), exception);
                            e.printStackTrace();
                            released = inputStream == null;
                        }finally {
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        subscriber.onNext(released);
                        subscriber.onCompleted();
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .concatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        // This local reader shadows the field of the same name.
                        RNFileReader mFileReader = new RNFileReader();
                        File configFile = new File(getBundleBasePath(), DEFAULT_CONFIG_JSON_FILE_NAME);
                        if (configFile.exists()) {
                            // 读取配置信息
                            final String configJson = mFileReader.readContent(configFile);
                            ConfigJson config = new Gson().fromJson(configJson, ConfigJson.class);
                            // Each config.json entry becomes an INFO file holding its ver as
                            // version and the config's commonVer as matchLastCoreVersion. For
                            // example, bundleId 8 with ver 3 writes version "3" into
                            // opt_rn/8/INFO.
                            for (ConfigJson.DataEntity dataEntity : config.getData()) {
                                Info inFo = new Info();
                                inFo.setVersion(String.valueOf(dataEntity.getVer()));
                                inFo.setMatchLastCoreVersion(String.valueOf(config.getCommonVer()));

                                File infoFile = getInfoFileByBundleID(String.valueOf(dataEntity.getBundleId()));
                                try {
                                    // createNewFile returns false when INFO already exists, so
                                    // entries already recorded are not overwritten. It throws if
                                    // the bundle folder is missing; that is only printed, and the
                                    // loop goes on.
                                    if (infoFile.createNewFile()) {
                                        mFileWriter.write(new Gson().toJson(inFo), infoFile);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Emits a single true whether or not config.json existed.
                        return Observable.just(true);
                    }
                });
    }

    public File getCoreBundleFile() {
        assertBasePathNull();
        return new File(getBundleBasePath(), DEFAULT_CORE_BUNDLE_NAME);
    }

    public File getPreloadBundleFile() {
        assertBasePathNull();
        return new File(getBundleBasePath(), DEFAULT_PRELOAD_BUNDLE_NAME);
    }

    /**
     * Picks a .bundle file in the bundle's folder, skipping the _index.android.bundle download
     * temporary. listFiles gives no order, so with several versioned files any one may be
     * returned. A missing folder makes listFiles return null, and the method then returns null.
     */
    public File getBundleFileByID(String bundleID) {
        File[] bundleFiles = new File(getbuzBundleParentPath(bundleID))
                .listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return file.getAbsolutePath().endsWith(".bundle") && !file.getAbsolutePath().endsWith(DEFAULT_DOWNLOAD_BUZ_BUNDLE_NAME);
                    }
                });

        if (bundleFiles != null && bundleFiles.length >= 1) {
            return  bundleFiles[0];
        } else {
            return null;
        }
    }

    /**
     * For version "12" this names <base><bundleID>/index.android.12.bundle, a name that
     * getBundleFileByID accepts.
     */
    public File buildNewBundleFileWithVersion(String bundleID, String version) {
        return new File(getbuzBundleParentPath(bundleID),
                String.format(DEFAULT_BUZ_BUNDLE_NAME, version));
    }

    /**
     * Deletes files recursively, but removes a directory only when it is already empty when
     * listed, so folders that held files remain, emptied. A missing path or a plain file returns
     * true untouched. A non-empty directory returns true whatever the individual deletes return.
     */
    private boolean clearBundles(String path) {
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            return true;
        }

        File[] files = file.listFiles();
        if (files.length == 0) {
            return file.delete();
        }

        for (File childFile : files) {
            if (childFile.isDirectory()) {
                clearBundles(childFile.getAbsolutePath());
            } else {
                childFile.delete();
            }
        }

        return true;
    }

    /**
     * Emits true only if buz.zip existed and was deleted; a missing zip emits false.
     */
    public Observable<Boolean> deleteBundleZip(final String bundleID) {
        assertBasePathNull();

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        File temp = getDownloadBuzBundleZip(bundleID);
                        boolean isSuccessful = false;
                        if (temp != null && temp.exists()) {
                            isSuccessful = temp.delete();
                        }
                        subscriber.onNext(isSuccessful);
                        subscriber.onCompleted();
                    }
                });
    }

    /**
     * opt_rn/index.android.${version}.bundle
     */
    private static final String DEFAULT_BUZ_BUNDLE_NAME = "index.android.%s.bundle";

    /**  opt_rn/buz.zip */
    private static final String DEFAULT_DOWNLOAD_BUZ_ZIP_NAME = "buz.zip";

    /** opt_rn/_index.android.bundle */
    private static final String DEFAULT_DOWNLOAD_BUZ_BUNDLE_NAME = "_index.android.bundle";

    /** opt_rn/config.json */
    private static final String DEFAULT_CONFIG_JSON_FILE_NAME = "config.json";

    /** opt_rn/INFO */
    private static final String DEFAULT_INFO_FILE_NAME = "INFO";

    /**
     * For ID "8" this gives <base>8/ with a trailing separator, so child names can be passed
     * straight to buildPath.
     */
    public String getbuzBundleParentPath(String bundleID) {
        assertBasePathNull();
        return buildPath(getBundleBasePath(), bundleID);
    }

    public File getDownloadBuzBundleZip(String bundleID) {
        return new File(buildPath(getbuzBundleParentPath(bundleID),
                    DEFAULT_DOWNLOAD_BUZ_ZIP_NAME));
    }

    public File getDownloadTempBuzBundle(String bundleID) {
        return new File(buildPath(getbuzBundleParentPath(bundleID),
                DEFAULT_DOWNLOAD_BUZ_BUNDLE_NAME));
    }

    /**
     * An empty INFO yields an Info with null fields instead of being parsed.
     */
    private Info readInfoByBundleID(String bundleID) {
        File infoFile = getInfoFileByBundleID(bundleID);
        final String infoData = mFileReader.readContent(infoFile);
        if (TextUtils.isEmpty(infoData)) {
            return new Info();
        }

        return new Gson().fromJson(infoData, Info.class);
    }

    /**
     * Rewrites INFO with only the version, so a matchLastCoreVersion written during asset release
     * is dropped. If the old file cannot be deleted, nothing is written.
     */
    public void updateInfoFile(BundleInfo bundleInfo) {
        File infoFile = getInfoFileByBundleID(bundleInfo.getBundleID());

        boolean canWrite = true;

        if (infoFile.exists()) {
            canWrite = infoFile.delete();
        }

        if (canWrite) {
            Info inFo = new Info();
            inFo.setVersion(bundleInfo.getVersion());
            try {
                if (infoFile.createNewFile()) {
                    mFileWriter.write(new Gson().toJson(inFo), infoFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private File getInfoFileByBundleID(String bundleID) {
        return new File(
                buildPath(getbuzBundleParentPath(bundleID), DEFAULT_INFO_FILE_NAME));
    }

    /**
     * 将path[]拼接为一个路径字符串,每一段后都追加路径分隔符.
     */
    public static String buildPath(final String... path) {
        // buildPath("a", "b") gives "a/b/" where the separator is a slash. Segments are not
        // trimmed, so a parent that already ends in a separator yields a doubled one, which File
        // collapses.
        StringBuilder builder = new StringBuilder();
        for (String temp : path) {
            builder.append(temp).append(File.separator);
        }
        return builder.toString();
    }

    /**
     * Fails with this message when no base path is set; every path derived from the base runs
     * through it.
     */
    private void assertBasePathNull() {
        Assertions.assertNotNull(mBundleBasePath, "Must call prepare() first.");
    }

    private static class BundleFileManagerHolder {
        private static final BundleFileManager INSTANCE = new BundleFileManager();
    }

    /**
     * Gson reads and writes this to INFO, so the field names are the JSON keys.
     */
    static class Info {
        String version;
        String matchLastCoreVersion;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getMatchLastCoreVersion() {
            return matchLastCoreVersion;
        }

        public void setMatchLastCoreVersion(String matchLastCoreVersion) {
            this.matchLastCoreVersion = matchLastCoreVersion;
        }
    }
}
