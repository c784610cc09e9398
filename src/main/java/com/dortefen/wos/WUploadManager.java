/*
 * Process-wide entry point for starting and cancelling uploads. init must run first: it stores the
 * server mode, app id, bucket, application context and slice size in DeviceInfo statics and sets
 * the flag that uploadAsync checks. uploadAsync builds a task key from the file and returns the id
 * of a running uploader found under that key. Otherwise it creates or reuses an UploadTask, starts
 * a WUploader and records both under the id that start returns. The public methods that touch the
 * two maps are synchronized on the singleton.
 */
package com.dortefen.wos;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.dortefen.wos.api.DeviceInfo;
import com.dortefen.wos.api.WUploader;
import com.dortefen.wos.model.UploadTask;
import com.dortefen.wos.util.SliceConfig;
import com.dortefen.wos.util.WLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WUploadManager {

    private static final String TAG = "[WUpload]";

    /**
     * Static, so once init has run it stays true for the whole process; until then uploadAsync
     * throws.
     */
    private static boolean sIsInit = false;
    /**
     * volatile lets the double-checked locking in get publish a fully constructed instance.
     */
    private static volatile WUploadManager mInstance;
    /**
     * When true, uploadAsync reuses a stored UploadTask, and with it its part list, for a key it
     * has already seen. reuseTaskInfo toggles it.
     */
    private boolean mReuseTaskInfo = true;

    /**
     * Uploaders keyed by the id returned from each WUploader.start. cleanUploaderIfNeed drops the
     * ones that have finished.
     */
    private HashMap<String, WUploader> mUploaders = new HashMap<>();
    /**
     * One UploadTask per id. cancelAll and cleanUploaderIfNeed leave this map untouched, so a
     * later uploadAsync can still find the task here.
     */
    private HashMap<String, UploadTask> mUploadTaskInfo = new HashMap<>();

    private WUploadManager() {
    }

    /**
     * Not synchronized itself; it is called only from uploadAsync, which already holds the lock.
     * It removes entries whose uploader reports isTaskOver, and entries with null values stay.
     */
    private void cleanUploaderIfNeed() {
        Iterator<Map.Entry<String, WUploader>> iter = mUploaders.entrySet().iterator();
        Map.Entry<String, WUploader> entry;
        while (iter.hasNext()) {
            entry = iter.next();
            if (entry.getValue() != null && entry.getValue().isTaskOver()) {
                WLogger.debug(TAG, "移除已经结束的任务,taskId:" + entry.getKey());
                iter.remove();
            }
        }
    }

    public static WUploadManager get() {

        if (mInstance == null) {
            synchronized (WUploadManager.class) {
                if (mInstance == null) {
                    mInstance = new WUploadManager();
                }
            }
        }

        return mInstance;
    }


    /**
     * 设置全局apiHost，必须以http://或https://开头
     *
     * @param host apiHost
     */
    public static void setGlobalApiHost(String host) {
        String errorRemind = "设置apiHost失败：";
        // The blank check trims the input, but the prefix check below runs on the untrimmed
        // string, so a host with leading spaces fails it.
        if (host == null || "".equals(host.trim())) {
            errorRemind += "传入的apiHost不能为空";
            WLogger.warn(TAG, errorRemind);
            Log.w(TAG, errorRemind);
            return;
        }
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            errorRemind += "apiHost必须以http://或https://开头";
            WLogger.warn(TAG, errorRemind);
            Log.w(TAG, errorRemind);
            return;
        }

        // Normalized so that the stored host always ends in a slash.
        if (!host.endsWith("/")) {
            host += "/";
        }
        WLogger.warn(TAG, "apiHost:" + host);
        DeviceInfo.apiHost = host;
    }

    /**
     * 设置是否使用线上服务器
     *
     * @param isOnlineServer true:线上服务器,false:测试服务器
     */
    private static void setOnlineServer(boolean isOnlineServer) {
        DeviceInfo.setProductionEnv(isOnlineServer);
    }

    /**
     * 开启关闭日志
     */
    public static void setOpenLog(boolean isOpen) {
        DeviceInfo.setDebugEnabled(isOpen);
    }

    /**
     * 取消并清除所有上传任务
     */
    public synchronized void cancelAll() {
        WLogger.verbose(TAG, "cancelAll");

        if (mUploaders == null || mUploaders.isEmpty()) {
            return;
        }

        Collection<WUploader> values = mUploaders.values();
        // Cancels each non-null uploader and then empties the map; the return values of cancel are
        // ignored.
        for (WUploader uploader : values) {
            if (uploader != null) {
                uploader.cancel();
            }
        }
        mUploaders.clear();
    }

    public synchronized boolean cancelUploader(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return false;
        }
        // Returns false for an unknown id. A known uploader is removed from the map whatever
        // cancel returns.
        boolean isSucc = false;
        WUploader uploaderTmp = getUploader(taskId);
        if (uploaderTmp != null) {
            isSucc = uploaderTmp.cancel();
            mUploaders.remove(taskId);
        }
        WLogger.verbose(TAG, "cancelUploader isSucc:" + isSucc + ",taskId:" + taskId);
        return isSucc;
    }

    /**
     * 按taskId获取上传任务
     *
     * @param taskId taskId
     */
    public synchronized WUploader getUploader(String taskId) {
        return mUploaders.get(taskId);
    }

    public synchronized WUploadManager init(Context context, boolean isOnlineServer) {
        if (context == null) {
            throw new IllegalStateException("context不能为空！");
        }

        // Runs before the meta-data lookup, so the server mode is set even when no meta-data is
        // found.
        setOnlineServer(isOnlineServer);

        ApplicationInfo applicationInfo;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // Fallback when the package lookup fails. This object may carry no metaData, and then
            // appId and bucket keep their previous values.
            applicationInfo = context.getApplicationInfo();
        }

        if (applicationInfo != null && applicationInfo.metaData != null) {
            // A missing key yields null from Bundle.getString, and that null overwrites any
            // earlier value.
            String metaDataAppId = applicationInfo.metaData.getString("WOS_APP_ID");
            String metaDataBucket = applicationInfo.metaData.getString("WOS_BUCKET_ID");
            DeviceInfo.appId = metaDataAppId;
            DeviceInfo.bucket = metaDataBucket;
        }

        // Only the application context is kept, so an Activity passed in is not held by the
        // static.
        DeviceInfo.context = context.getApplicationContext();
        DeviceInfo.chunkSize = SliceConfig.getSliceSize();

        sIsInit = true;

        WLogger.verbose(TAG, "init!  sdk version:1.4.7.3");

        return this;
    }

    /**
     * 是否为取消导致的错误
     *
     * @param error error
     * @return 错误码为-1002时返回true
     */
    public synchronized boolean isCancelStatusError(WError error) {
        // error must be non-null or this throws.
        return error.getErrorCode() == -1002;
    }

    /**
     * Code -20 marks an expired token; error must be non-null.
     */
    public synchronized boolean isTokenExpireError(WError error) {
        return error.getErrorCode() == -20;
    }

    public WUploadManager reuseTaskInfo(boolean reuseTaskInfo) {
        mReuseTaskInfo = reuseTaskInfo;
        return this;
    }

    /**
     * 异步上传
     *
     * @param filePathInfo     文件信息
     * @param uploadListener         上传回调监听
     * @param uploadProgressListener    上传进度监听
     * @return 将taskId作为文件标志返回
     */
    public synchronized String uploadAsync(WFilePathInfo filePathInfo, OnUploadListener uploadListener,
                                           OnUploadProgressListener uploadProgressListener) {
        WLogger.debug(TAG, "uploadAsync");
        //check
        if (!sIsInit) {
            WLogger.error(TAG, "!sIsInit");
            throw new IllegalStateException("请务必参照文档，先调用init方法！！！");
        }

        // Invalid input returns null instead of throwing, so callers must check the returned id.
        if (filePathInfo == null || !filePathInfo.checkValid()) {
            WLogger.error(TAG, "filePathInfo is Empty");
            return null;
        }


        String taskKey = UploadTask.buildTaskKey(filePathInfo);
        WUploader uploader = mUploaders.get(taskKey);
        // An uploader that exists but is no longer running is replaced by the new one built below.
        if (uploader != null && uploader.isRunning()) {
            WLogger.debug(TAG, "上传任务已存在，返回已存在的任务id，taskId:" + uploader.getTaskId());
            return uploader.getTaskId();
        }

        UploadTask uploadTaskTmp = mUploadTaskInfo.get(taskKey);

        // The reused task receives the new WFilePathInfo, so fresh token and expiry values replace
        // the old ones while its part list is kept.
        if (mReuseTaskInfo && uploadTaskTmp != null) {
            // reuse latest task , and reassign file path info;
            uploadTaskTmp.setFilePathInfo(filePathInfo);
        } else {
            // create a new task when not reusing
            uploadTaskTmp = new UploadTask(filePathInfo);
        }

        uploader = new WUploader(uploadTaskTmp, uploadListener, uploadProgressListener);

        // start supplies the id that keys both maps and is returned to the caller.
        String taskId = uploader.start();

        mUploaders.put(taskId, uploader);
        mUploadTaskInfo.put(taskId, uploadTaskTmp);

        // Pruning runs after insertion, so the new uploader is kept unless it already reports its
        // task as over.
        cleanUploaderIfNeed();
        return taskId;
    }

    /**
     * Plain int status codes; INVALID is the only negative one.
     */
    public static class UploadTaskStatus {
        public static final int INVALID = -1;
        public static final int START = 1;
        public static final int CANCEL = 2;
        public static final int FINISH = 3;
        public static final int FAIL = 4;
    }

    public interface OnUploadListener {
        /**
         * @param taskId   taskId
         * @param wosUrl 上传成功后的地址信息
         */
        void onUploadSuccess(String taskId, WosUrl wosUrl);

        /**
         * @param taskId taskId
         * @param error 错误信息
         */
        void onUploadFailed(String taskId, WError error);
    }

    public interface OnUploadProgressListener {
        /**
         * 上传进度
         *
         * @param taskId        taskId
         * @param progress      progress
         */
        void onUploadProgress(String taskId, long progress, long total);
    }

    public static class WosUrl {
        private String url;
        private String accessUrl;
        private boolean allhit = false;  // 秒传标记（是否为秒传文件）
        private String sha2;

        public WosUrl() {
        }

        /**
         * The three-argument form marks the result as not an instant upload, with allhit false.
         */
        public WosUrl(String url, String accessUrl, String sha2) {
            this(url, accessUrl, sha2, false);
        }

        public WosUrl(String url, String accessUrl, String sha2, boolean allhit) {
            this.url = url;
            this.accessUrl = accessUrl;
            this.sha2 = sha2;
            this.allhit = allhit;
        }

        public boolean allhit() {
            return allhit;
        }

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setAllhit(boolean allhit) {
            this.allhit = allhit;
        }

        public String getSha2() {
            return sha2;
        }

        public String getUrl() {
            return url;
        }

        /**
         * True when either address has an http or https scheme, as judged by URLUtil.isNetworkUrl.
         */
        public boolean isValidUrl() {
            return URLUtil.isNetworkUrl(url) || URLUtil.isNetworkUrl(accessUrl);
        }

        @Override
        public String toString() {
            return "url:" + url + ";accessUrl:" + accessUrl + ";allhit:" + allhit + ";sha2:" + sha2;
        }
    }
}
