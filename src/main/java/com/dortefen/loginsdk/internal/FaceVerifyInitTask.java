/*
 * Optionally sets up device-id based face verification during SDK initialization. When enabled,
 * process stores the face verify id in the shared WubaSetting field and then initializes
 * DeviceIdSDK with it and the current user id. Any exception is logged and makes the step fail.
 */
package com.dortefen.loginsdk.internal;

import android.content.Context;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.xxzl.deviceid.DeviceIdSDK;

/**
 * 人脸验证初始化
 */
public class FaceVerifyInitTask implements InitStep {
    private Context context;
    private String faceVerifyId = "";
    private boolean faceVerifyEnabled;

    public FaceVerifyInitTask(Context context, boolean faceVerifyEnabled, String faceVerifyId) {
        this.context = context;
        this.faceVerifyEnabled = faceVerifyEnabled;
        this.faceVerifyId = faceVerifyId;
    }

    public static String cachedFaceVerifyId = "";


    @Override
    public boolean process(Context context) {
        //控制是否开启人脸校验
        try {
            LOGGER.log("InitFaceVerify-process：执行人脸验证初始化");
            // When face verification is disabled, nothing is touched and the step still reports
            // success.
            if (faceVerifyEnabled) {
                // The static setting is written before DeviceIdSDK.init, so it keeps the new id
                // even if init throws.
                WubaSetting.FACE_VERIFY_ID = faceVerifyId;
                // The constructor's context is used here, not the one passed to process. The user
                // id is read from UserCenter at the moment this runs.
                DeviceIdSDK.init(this.context, WubaSetting.FACE_VERIFY_ID, UserCenter.getUserInstance(this.context).getUserId());
            }
        } catch (Exception e) {
            LOGGER.log("InitWeixinSoter-init-failed", e);
            return false;
        }
        return true;
    }
}
