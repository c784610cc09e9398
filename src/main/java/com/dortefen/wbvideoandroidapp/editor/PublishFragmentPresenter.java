package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;
import android.graphics.Bitmap;

import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.VideoConfig;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.publishvideo.PublishVideoPathRequest;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.wostoken.WosToken;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.wostoken.WosTokenRequest;
import com.dortefen.wbvideoandroidapp.editor.fragment.IPublishFragment;
import com.dortefen.wos.WError;
import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 发布页的上传：封面图存到封面目录后上传，再上传视频（进度按百分比报给页面），最后把两者的地址、文件 id 与视频信息发给后台。
 * 每一步失败都以 uploadFiled 报给页面。
 */
public class PublishFragmentPresenter implements WUploadManager.OnUploadListener, WUploadManager.OnUploadProgressListener {
    private final IPublishFragment mView;
    private final Context mContext;
    private VideoConfig mVideoConfig;
    private String mVideoPath;
    private boolean mUploadingCover;

    public PublishFragmentPresenter(IPublishFragment view, Context context) {
        mView = view;
        mContext = context;
    }

    public void upload(Bitmap cover, String coverDir, String videoPath, int width, int height, long duration, long size, String title) {
        mVideoPath = videoPath;
        mVideoConfig = new VideoConfig(String.valueOf(width), String.valueOf(height), String.valueOf(duration),
                String.valueOf(size), title == null ? "" : title);
        File coverFile = saveCover(cover, coverDir);
        if (coverFile == null) {
            mView.uploadFiled("封面保存失败");
            return;
        }
        mUploadingCover = true;
        upload("COVER", "png", coverFile.getPath());
    }

    private File saveCover(Bitmap cover, String coverDir) {
        if (cover == null || coverDir == null) {
            return null;
        }
        File dir = new File(coverDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "cover_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return cover.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void upload(String type, String suffix, final String path) {
        new WosTokenRequest(type, suffix).getData(new BaseRequestAsyncService.RequestResponse<WosToken>() {
            @Override
            public void onSuccess(int code, String message, WosToken token) {
                if (code != 0 || token == null) {
                    mView.uploadFiled("上传错误:" + code + message);
                    return;
                }
                WFilePathInfo info = new TokenFilePathInfo(path, token);
                if (info.checkValid()) {
                    WUploadManager.get().uploadAsync(info, PublishFragmentPresenter.this, PublishFragmentPresenter.this);
                } else {
                    mView.uploadFiled("上传错误wos构造失败");
                }
            }

            @Override
            public void onFail(int httpcode, String error) {
                mView.uploadFiled("上传错误:" + httpcode + error);
            }
        });
    }

    @Override
    public void onUploadSuccess(String fileId, WUploadManager.WosUrl wosUrl) {
        if (mUploadingCover) {
            mUploadingCover = false;
            mVideoConfig.setCover_url(wosUrl.getUrl());
            upload("SHORT", "mp4", mVideoPath);
        } else {
            mVideoConfig.setUrl(wosUrl.getUrl());
            mVideoConfig.setFile_id(fileId);
            postVideo();
        }
    }

    @Override
    public void onUploadFailed(String taskId, WError error) {
        mView.uploadFiled("上传错误wos后台" + error);
    }

    @Override
    public void onUploadProgress(String taskId, long progress, long total) {
        if (!mUploadingCover && total > 0) {
            mView.uploadDoing(100 * progress / total);
        }
    }

    private void postVideo() {
        new PublishVideoPathRequest(mVideoConfig).postData(new BaseRequestAsyncService.RequestResponse<String>() {
            @Override
            public void onSuccess(int code, String message, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 0) {
                        mView.uploadFinish();
                    } else {
                        mView.uploadFiled("上传错误:" + json.optInt("code") + json.optString("message"));
                    }
                } catch (Exception e) {
                    mView.uploadFiled("上传错误本地数据解析出现异常");
                }
            }

            @Override
            public void onFail(int httpcode, String error) {
                mView.uploadFiled("上传错误:" + error);
            }
        });
    }

    /**
     * 清掉临时目录里的文件（贴纸图、封面图），目录本身留下
     */
    public void clearStickerBitmap(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    private static class TokenFilePathInfo extends WFilePathInfo {
        private final WosToken mToken;

        TokenFilePathInfo(String path, WosToken token) {
            super(path, token.getWos_token(), token.getFile_name(), 0);
            mToken = token;
        }

        @Override
        public String getAppId() {
            return mToken.getWos_app_id();
        }

        @Override
        public String getApiHost() {
            return mToken.getWos_upload_url();
        }

        @Override
        public String getBucket() {
            return mToken.getWos_bucket();
        }
    }
}
