/*
 * Base presenter for starting a live stream: postStartLive checks the title and passes it, with a
 * fixed cover image URL, to the subclass's createLiveRoom, or reports failure to the view. An
 * inner WFilePathInfo subclass takes its upload host, app id and bucket from the current WosToken.
 * release detaches the context and view and cancels uploads.
 */
package com.dortefen.wbvideoandroidapp.baselive.live;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.wbvideoandroidapp.baselive.live.listener.IWBStartLiveView;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.wostoken.WosToken;
import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;

/**
 * note : 同城相关的直播presenter基类
 */
public abstract class WBBaseStartLivePresenter {

    /**
     * Reads mWosToken on every getter call, so the token must be assigned before these getters are
     * used; while it is null they throw NullPointerException.
     */
    private class WBWFilePathInfo extends WFilePathInfo{
        public WBWFilePathInfo(String coverFilePath, String wos_token, String wos_file_id, long wos_file_expire) {
            super(coverFilePath,wos_token,wos_file_id,wos_file_expire);
        }

        @Override
        public String getApiHost() {
            return mWosToken.getWos_upload_url();
        }

        @Override
        public String getAppId() {
            return mWosToken.getWos_app_id();
        }

        @Override
        public String getBucket() {
            return mWosToken.getWos_bucket();
        }
    }

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected String mLiveTitle = "";

    protected IWBStartLiveView mIWBStartLiveView;

    protected String mCoverFilePath;

    protected WBWFilePathInfo mFilePathInfo;

    protected WosToken mWosToken;


    public WBBaseStartLivePresenter(Context context, IWBStartLiveView startLiveView) {
        mIWBStartLiveView = startLiveView;

        mContext = context;
    }



    /**
     * After release, postStartLive no longer reports failures, because the view reference is null.
     */
    public void release() {
        mContext = null;
        mIWBStartLiveView = null;
        WUploadManager.get().cancelAll();
    }

    public void postStartLive(String inputTitle) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the failure
        // callback instead of createLiveRoom.
        if (!TextUtils.isEmpty(inputTitle)) {
            mLiveTitle = inputTitle;
            createLiveRoom(inputTitle, "https://cdn.example/cover/1684828257645506560.png");
        } else {
            if (mIWBStartLiveView != null) {
                mIWBStartLiveView.onGetMessageFail("创建直播间失败");
            }
        }
    }

    public abstract void createLiveRoom(String inputTitle, String coverPath);
}
