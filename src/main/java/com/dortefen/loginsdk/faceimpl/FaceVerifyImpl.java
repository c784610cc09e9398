/*
 * Wraps the face-verification SDK: it keeps the app id and pid, initialises CertifyApp with the
 * pid on the first start, and forwards each start to TranslucentActivity with the app id added to
 * the caller's bundle.
 */
package com.dortefen.loginsdk.faceimpl;

import android.content.Context;
import android.os.Bundle;

import com.dortefen.certify.CertifyApp;
import com.dortefen.loginsdk.thirdapi.faceapi.IFaceVerify;

/**
 * 人脸核身
 *
 */
public final class FaceVerifyImpl implements IFaceVerify {

    private final Context mContext;
    private final String mAppId;
    private final String mPid;
    /**
     * Volatile so the unsynchronized check in start sees the write made inside initExtSDK, and the
     * synchronized re-check makes init run once per instance.
     */
    private volatile boolean isExtSDKInited = false;

    public FaceVerifyImpl(Context context, String appId, String pid) {
        // Application context so this object does not hold an activity; launching from it needs
        // the new-task flag that TranslucentActivity.launch sets.
        this.mContext = context.getApplicationContext();
        this.mAppId = appId;
        this.mPid = pid;
    }

    private synchronized void initExtSDK() {
        if (!isExtSDKInited) {
            CertifyApp.getInstance().init(mPid);
            isExtSDKInited = true;
        }
    }

    @Override
    public String getFaceAppId() {
        return mAppId;
    }

    @Override
    public String getPId() {
        return mPid;
    }

    @Override
    public void start(Bundle extParams, CallBack callBack) {
        if (!this.isExtSDKInited) {
            initExtSDK();
        }
        // Writes into the caller's bundle, so extParams must be non-null and the caller sees the
        // added "appId" key.
        extParams.putString("appId", mAppId);
        TranslucentActivity.launch(mContext, extParams, callBack);
    }

}
