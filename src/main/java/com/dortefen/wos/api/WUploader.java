package com.dortefen.wos.api;


import android.os.Handler;
import android.os.Looper;

import com.dortefen.wos.WError;
import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;
import com.dortefen.wos.util.HttpUtils.Response;
import com.dortefen.wos.util.SliceConfig;
import com.dortefen.wos.util.WLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一个文件的上传任务：在后台线程里计算分片摘要，再把文件以表单（op=upload）上传到apiHost下的
 * appid/bucket/fileid，结果交给OnUploadListener，进度交给OnUploadProgressListener，都在主线程。taskId即任务的taskKey
 */
public class WUploader extends UploadTask {

    private static final String TAG = "[WUpload]";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final com.dortefen.wos.model.UploadTask mTask;
    private final WUploadManager.OnUploadListener mUploadListener;
    private final WUploadManager.OnUploadProgressListener mProgressListener;
    private volatile boolean mTaskOver;

    public WUploader(com.dortefen.wos.model.UploadTask task, WUploadManager.OnUploadListener uploadListener,
                     WUploadManager.OnUploadProgressListener progressListener) {
        mTask = task;
        mUploadListener = uploadListener;
        mProgressListener = progressListener;
        updateState(1, getTaskId());
    }

    /**
     * 取消导致的错误
     */
    public static WError buildCancelError() {
        return new WError(-1002, "上传任务被取消");
    }

    public String getTaskId() {
        return mTask.getTaskKey();
    }

    public boolean isRunning() {
        return isUploading();
    }

    /**
     * 成功、失败和取消后为true
     */
    public boolean isTaskOver() {
        return mTaskOver;
    }

    /**
     * 开始上传，返回taskId
     */
    public String start() {
        final String taskId = getTaskId();
        updateState(3, taskId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = upload(taskId);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(taskId, result);
                    }
                });
            }
        }, "WUploader").start();
        return taskId;
    }

    /**
     * 只有上传中的任务可以取消
     */
    public boolean cancel() {
        if (!isUploading()) {
            return false;
        }
        updateState(2, getTaskId());
        return true;
    }

    private Object upload(final String taskId) {
        WError error;
        try {
            error = uploadChunks(mTask);
        } catch (Exception e) {
            WLogger.error(TAG, "分片失败:" + e + ",taskId:" + taskId);
            return new WError(-2005, String.valueOf(e));
        }
        if (!error.isSuccess()) {
            return error;
        }
        WFilePathInfo info = mTask.getFilePathInfo();
        final long total = new File(info.getFilePath()).length();
        Map<String, String> params = new HashMap<>();
        params.put("op", "upload");
        params.put("appid", String.valueOf(info.getAppId()));
        params.put("bucket", String.valueOf(info.getBucket()));
        params.put("fileid", info.getFileId());
        params.put("sha", mTask.getPartList().getFirstSha());
        params.put("ttl", String.valueOf(info.getWosFileExpireOfHour()));
        params.put("insertOnly", String.valueOf(info.isInsertOnly()));
        Map<String, String> headers = new HashMap<>();
        SliceConfig.addAuthHeaders(headers, info.getWosToken());
        String fileUrl = info.getApiHost() + info.getAppId() + "/" + info.getBucket() + "/" + info.getFileId();
        Response response = postForm(DeviceInfo.context, fileUrl, params, headers, info.getFilePath(),
                new ProgressListener() {
                    @Override
                    public void onProgress(final long progress, long ignored) {
                        if (mProgressListener != null) {
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressListener.onUploadProgress(taskId, progress, total);
                                }
                            });
                        }
                    }
                }, taskId);
        if (isPaused()) {
            return buildCancelError();
        }
        WError serverError = SliceConfig.parseError(response.content, taskId);
        if (response.status != Response.Status.SUCCESS) {
            return serverError != null ? serverError : new WError(-2002, response.content);
        }
        if (serverError != null && !serverError.isSuccess()) {
            return serverError;
        }
        try {
            JSONObject data = new JSONObject(response.content).optJSONObject("data");
            String url = data == null ? null : data.optString("url");
            String accessUrl = data == null ? null : data.optString("access_url");
            WUploadManager.WosUrl wosUrl = new WUploadManager.WosUrl(url, accessUrl, params.get("sha"));
            if (!wosUrl.isValidUrl()) {
                return new WError(-2003, "上传结果没有地址:" + response.content);
            }
            return wosUrl;
        } catch (Exception e) {
            return new WError(-2003, "上传结果解析失败:" + response.content);
        }
    }

    private void finish(String taskId, Object result) {
        updateState(isPaused() ? 2 : (result instanceof WUploadManager.WosUrl ? 4 : 1), taskId);
        mTaskOver = true;
        if (mUploadListener == null) {
            return;
        }
        if (result instanceof WUploadManager.WosUrl) {
            mTask.onUrlReceived((WUploadManager.WosUrl) result);
            mUploadListener.onUploadSuccess(taskId, (WUploadManager.WosUrl) result);
        } else {
            WLogger.warn(TAG, "上传失败:" + result + ",taskId:" + taskId);
            mUploadListener.onUploadFailed(taskId, (WError) result);
        }
    }
}
