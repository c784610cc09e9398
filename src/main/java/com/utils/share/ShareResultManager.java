/*
 * Holds the platform and entity of the current share in a lazily created singleton. The share
 * callbacks use them to toast the platform's name with the outcome and, on success, to post an
 * EventBus event chosen by the entity's share code. setShareEntity must run before any of the
 * three callbacks, which read myshare_media without a null check.
 */
package com.utils.share;

import android.text.TextUtils;
import android.util.Log;

import com.utils.ToastUtils;
import com.utils.eventbus.ShareFangXingCircleSuccessEvent;
import com.utils.eventbus.ShareWechatCircleSuccessEvent;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.ShareEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享结果回调
 */

public class ShareResultManager {
    /**
     * Created on the first getInstance call. The stored platform and entity persist until the next
     * setShareEntity.
     */
    private static ShareResultManager mInstance;
    private MYSHARE_MEDIA myshare_media;
    private ShareEntity shareEntity;

    public static ShareResultManager getInstance() {
        if (mInstance == null) {
            mInstance = new ShareResultManager();
        }
        return mInstance;
    }

    public void setShareEntity(MYSHARE_MEDIA myshare_media, ShareEntity shareEntity) {
        this.myshare_media = myshare_media;
        this.shareEntity = shareEntity;
    }

    /**
     * Only the share codes FXFWSSU and SHXXSU post events, each with its own event class. Any
     * other code, or a null entity, just shows the toast.
     */
    public void shareSuccess() {
        ToastUtils.showToast(myshare_media.getName() + "分享成功");
        //分享成功
        if (null != shareEntity && !TextUtils.isEmpty(shareEntity.getmShareCode()) && shareEntity.getmShareCode().equals("FXFWSSU")) {//房信圈子
            //通知房信圈子分享成功
            EventBus.getDefault().post(new ShareFangXingCircleSuccessEvent());
            Log.d("shareEntity:", "shareEntity is ShareFangXingCircleSuccessEvent ");

        } else if (null != shareEntity && !TextUtils.isEmpty(shareEntity.getmShareCode()) && shareEntity.getmShareCode().equals("SHXXSU")) {//商户微信
            //通知商户微信分享成功
            EventBus.getDefault().post(new ShareWechatCircleSuccessEvent());
            Log.d("shareEntity:", "shareEntity is ShareWechatCircleSuccessEvent ");
        }
    }

    public void shareError() {
        ToastUtils.showToast(myshare_media.getName() + "分享失败");
    }

    public void shareCancel() {
        ToastUtils.showToast(myshare_media.getName() + "分享取消");
    }
}
