/*
 * Downloads a guide page image into the app's external files directory under GUIDE_IMAGE_PATH. It
 * deletes any earlier file with the same name first, then hands the transfer to DownloadUtil,
 * whose listener only logs each outcome.
 */
package com.soldavik.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class GuideImageUtil {
    public static final String GUIDE_IMAGE_PATH = "/sjt/guide/";//引导页图片路径

    public static void downloadPic(String href, Context context) {
        if (TextUtils.isEmpty(href)) {
            return;
        }
        // getExternalFilesDir can return null when external storage is unavailable, and in that
        // case nothing is downloaded.
        File filesDir = context.getExternalFilesDir(null);
        if (filesDir == null) {
            return;
        }
        String saveDir = filesDir.getAbsolutePath() + GUIDE_IMAGE_PATH;
        // This builds the same path DownloadUtil writes to, because GUIDE_IMAGE_PATH ends with a
        // slash and the name comes from the same getNameFromUrl.
        File saveFile = new File(saveDir + DownloadUtil.get().getNameFromUrl(href));
        if (saveFile.exists()) {
            FileUtils.deleteFile(saveFile.getAbsolutePath());
        }

        // The download is asynchronous, so downloadPic returns before the file exists. Success and
        // failure are only logged.
        DownloadUtil.get().download(href, saveDir, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.d("GUIDE_IMAGE","GUIDE_IMAGE onDownloadSuccess");
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("GUIDE_IMAGE","GUIDE_IMAGE onDownloading "+progress);
            }

            @Override
            public void onDownloadFailed() {
                Log.d("GUIDE_IMAGE","GUIDE_IMAGE onDownloadFailed ");
            }
        });
    }
}
