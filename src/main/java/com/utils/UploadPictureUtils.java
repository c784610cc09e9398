/*
 * Uploads a list of local image paths one at a time and reports the resulting addresses once,
 * through a callback. Each step compresses the image, asks AchieveUploadInfoUtils for an upload
 * address and a file name, uploads the file through UploadUtils, records an address built from
 * that file name, and then recurses to the next index. All progress lives in static fields, so
 * only one run goes on at a time; calls made while a run is active are queued and started by
 * finishRun. Any failure shows a toast and ends the run without calling the callback.
 */
package com.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class UploadPictureUtils {

    /**
     * Addresses gathered by the current run, in upload order; paths skipped as already remote add
     * nothing here.
     */
    private static ArrayList<String> resultList = new ArrayList<>();
    private static ArrayList<String> imagesList;
    private static UploadCallBack uploadCallBack;
    /**
     * Index into imagesList of the next path to handle; set back to 0 when a run ends.
     */
    private static int upTag;
    /**
     * Deferred upload calls, started in arrival order, one each time a run finishes.
     */
    private static final ArrayList<Runnable> pendingRuns = new ArrayList<>();
    private static boolean running;

    public static void upload(Context context, ArrayList<String> images, UploadCallBack callBack) {
        // A call made during an active run is queued with its own arguments, so it does not mix
        // into the shared state.
        if (running) {
            pendingRuns.add(() -> upload(context, images, callBack));
            return;
        }
        running = true;
        uploadNext(context, images, callBack);
    }

    /**
     * Resets the shared state before starting the next queued run, which would otherwise begin at
     * the old index with the old results.
     */
    private static void finishRun() {
        upTag = 0;
        resultList.clear();
        running = false;
        if (!pendingRuns.isEmpty()) {
            pendingRuns.remove(0).run();
        }
    }

    private static void uploadNext(Context context, ArrayList<String> images, UploadCallBack callBack) {
        UploadPictureUtils.imagesList = images;
        UploadPictureUtils.uploadCallBack = callBack;
        if (upTag >= images.size()) {
            upTag = 0;
            if (null != callBack) {
                // The callback receives the shared list itself, which is cleared as soon as
                // onSuccess returns, so it must copy any addresses it keeps.
                callBack.onSuccess(resultList);
                resultList.clear();
            }
            finishRun();
            return;
        }
        String imgPath = imagesList.get(upTag);
        // Any path beginning with http, https included, is taken as already uploaded.
        if (imgPath.startsWith("http")) {
            // 跳过已是网络地址的图片
            upTag++;
            uploadNext(context, images, callBack);
        } else {
            // Compression reports the compressed file's path, and that file is the one uploaded.
            new CompressImageUtil(context).compress(imgPath, new CompressImageUtil.CompressListener() {
                @Override
                public void onCompressSuccess(String imgPath) {
                    // The first lambda handles a failure to get an upload address; the second
                    // receives the address, plus the file name that the recorded result is built
                    // from.
                    AchieveUploadInfoUtils.INSTANCE.achieveUploadInfo(imgPath, () -> {
                        ToastUtils.showToast("图片上传地址获取失败，请重试");
                        finishRun();
                        return null;
                    }, (uploadKey, uploadAddress, fileName) -> {
                        uploadImage(imgPath, context, images, uploadAddress, fileName);
                        return null;
                    });
                }

                @Override
                public void onCompressFailed(String imgPath, String msg) {
                    ToastUtils.showToast("压缩失败");
                    finishRun();
                }
            });
        }
    }

    private static void uploadImage(String imgPath, Context context, ArrayList<String> images, String uploadAddress, String fileName) {
        com.utils.UploadUtils.uploadPicFile(context, new File(imgPath),
                uploadAddress,
                new com.utils.UploadUtils.UploadProcess(), new com.utils.UploadUtils.IUploadImageCompleteResult() {

                    @Override
                    public void onResult(String result) {
                        Log.e("uploadPicFile  --  ", imgPath);
                        // The address is built from fileName. A null result from the upload ends
                        // the run.
                        if (result == null) {
                            ToastUtils.showToast("图片上传失败，请重试");
                            finishRun();
                            return;
                        }
                        resultList.add("https://pic1.images.example/nowater/lbghy/sjt/pic/" + fileName);
                        // Advances the index and recurses; once the index equals the list size,
                        // the next call takes the end branch.
                        if (upTag < imagesList.size()) {
                            upTag++;
                            UploadPictureUtils.uploadNext(context, images, uploadCallBack);
                        }
                    }
                });
    }

    public interface UploadCallBack {
        void onSuccess(ArrayList<String> resultPathSet);
    }
}
