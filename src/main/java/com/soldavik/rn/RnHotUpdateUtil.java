/*
 * Keeps a business's React Native bundle current. checkRNUpdateAndMergeBundle sends the stored
 * patch version to the server asynchronously. Then, without waiting, it rebuilds the full bundle
 * from the assets if none exists yet. If the server reports an update, the patch is downloaded
 * through DownloadManager. A completion receiver matched by download id then unzips it on a
 * background thread and merges it with the common bundle. Only after that does it store the new
 * version and clear the patch folder.
 */
package com.soldavik.rn;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.braretec.callback.JsonCallback;
import com.soldavik.bean.RnHotFixResponse;
import com.soldavik.sp.RnHotUpdateRrefersUtil;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.StringUtil;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

public class RnHotUpdateUtil {

    /**
     * 检查bundle差分包更新，并对bundle进行合并
     *
     * @param context 上下文
     */
    public static void checkRNUpdateAndMergeBundle(final Context context,final String businessName) {
        //获取当前差分包版本
        String rnVersion = RnHotUpdateRrefersUtil.getInstance().getRnDiffVersion(businessName);

        // The server compares the sent rnVersion for this module and decides whether a patch is
        // needed.
        GetRequest getRequest= OkHttpUtils.get("https://app.example/app/rn/resource")
                .params("rnVersion", rnVersion)
                .params("moudule", businessName);

        getRequest.execute(new JsonCallback<RnHotFixResponse>() {
            @Override
            public void onResponse(boolean isFromCache, RnHotFixResponse response, Request request, @Nullable Response response1) {
                // A missing response or data block is treated as no update, leaving the stored
                // version unchanged.
                if(response==null||response.getData()==null){
                    return;
                }
                RnHotFixResponse.Data data = response.getData();

                // Downloads only when needUpdate is exactly 1 and a URL is present; for example
                // needUpdate 0, or 1 with an empty URL, does nothing.
                if (data.getNeedUpdate() == 1 && StringUtil.isNotEmpty(data.getResourceUrl())) {
                    downLoadBundle(context, data.getResourceUrl(), data.getVersion(), businessName);
                }
            }
        });

        //判断完整包bundle是否存在，不存在则拷贝asset目录bundle
        File total_bundle = new File(PathUtils.getTotalVersionBundlePath(businessName));
        // Runs right after the request is queued, not after its response, so a first launch gets a
        // full bundle from the common and business asset bundles even when offline.
        if(total_bundle==null||!total_bundle.exists()){

            File total_folder = new File(PathUtils.getTotalVersionFolderPath());
            // If the whole total-version folder is gone, the bundle directory is cleared first so
            // the merge starts from an empty directory.
            if(total_folder==null||!total_folder.exists()){
                //文件不存在
                FileUtils.deleteDir(PathUtils.getBundleFileDir(), false);
            }

            //合并基准包和差分包
            FileUtils.mergePatAndAsset(context, RNHotUpdateConstans.COMMON_BUNDLE_NAME, PathUtils.getBusinessBundleName(businessName), PathUtils.getTotalVersionBundlePath(businessName));

        }
    }

    /**
     * 下载bundle补丁包
     */
    private static void downLoadBundle(Context context, String url, String version, String businessName) {
        DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request querst = new DownloadManager.Request(Uri.parse(url));
        // The download runs silently and is allowed on both mobile data and Wi-Fi.
        querst.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        querst.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        querst.setDestinationUri(Uri.parse("file://" + PathUtils.getPatchZipPath(businessName)));
        // The returned id is the only link between this request and its completion broadcast.
        long id = downManager.enqueue(querst);
        registerDownloadReceive(context, id, businessName, version, businessName);
    }


    /**
     * 接收下载完成的广播，启动解压任务
     *
     * @param downloadId 下载任务的ID
     * @param version    版本号
     */
    private static void registerDownloadReceive(final Context context, final long downloadId, final String mDownLoadBusiness, final String version, final String businessName) {

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        BroadcastReceiver br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                long mDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The completion broadcast fires for every download in the system, so only the one
                // whose id matches this request is handled.
                if (mDownLoadId == downloadId) {
                    // Unregistered before any work so this receiver handles its download once and
                    // does not stay registered.
                    context.getApplicationContext().unregisterReceiver(this);

                    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                    // Any status other than STATUS_FAILED counts as success. On failure the stored
                    // version is not advanced, so the next check requests the same patch again.
                    boolean ok = c != null && c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED;
                    if (c != null) {
                        c.close();
                    }
                    if (!ok) {
                        return;
                    }

                    // Unzipping and merging are file work, so they run off the broadcast thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.decompression(PathUtils.getPatchFileDir(), PathUtils.getPatchZipPath(mDownLoadBusiness));

                            //合并基准包和差分包
                            FileUtils.mergePatAndBundle(context, RNHotUpdateConstans.COMMON_BUNDLE_NAME, PathUtils.getPatchBundlePath(mDownLoadBusiness), PathUtils.getTotalVersionBundlePath(mDownLoadBusiness));

                            // Saved only after the merge so that the next check reports the
                            // version the merged bundle actually contains.
                            RnHotUpdateRrefersUtil.getInstance().setRnDiffVersion(businessName,version);

                            FileUtils.deleteDir(PathUtils.getPatchFileDir(), false);
                        }
                    }).start();
                    }


            }
        };

        // DownloadManager sends its completion broadcast system-wide, so a local receiver would never get it
        context.getApplicationContext().registerReceiver(br, filter);
    }

}
