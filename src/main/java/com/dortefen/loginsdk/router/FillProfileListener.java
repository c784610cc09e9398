package com.dortefen.loginsdk.router;

import android.net.Uri;

import com.dortefen.loginsdk.model.NameAvatarResponse;
import com.dortefen.loginsdk.utils.ErrorCode;

import java.util.Date;

/**
 * 用户信息填写事件回调接口
 */
public interface FillProfileListener extends IBaseComponmentHandler {

    /**
     * 时间选取回调
     *
     * @param date
     */
    void onBirthdaySelected(Date date);

    /**
     * 头像选取回调
     *
     * @param uri
     */
    void onCheckPhotoResult(Uri uri);

    /**
     * 提交用户信息回调
     *
     * @param response
     * @param error
     */
    void onFillProfileResult(NameAvatarResponse response, ErrorCode error);

    /**
     * 同步微信回调
     *
     * @param error
     */
    void onSyncWeixinResult(ErrorCode error);
}
