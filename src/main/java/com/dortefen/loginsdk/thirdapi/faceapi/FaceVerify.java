/*
 * Adapter that forwards IFaceVerify calls to one implementation held in a static volatile field,
 * so every FaceVerify instance uses whatever inject stored last. Without an implementation, the
 * getters return null and start reports onResult(3, -1). isSupport also becomes false once the
 * service is ready.
 */
package com.dortefen.loginsdk.thirdapi.faceapi;

import android.os.Bundle;

import com.dortefen.loginsdk.data.LoginSettings;

public class FaceVerify implements IFaceVerify {

    private static volatile IFaceVerify faceVerifyImpl;

    public FaceVerify() {
    }

    public static void inject(IFaceVerify impl) {
        faceVerifyImpl = impl;
    }

    public static boolean isSupport() {
        if (faceVerifyImpl != null && !LoginSettings.isServiceReady()) {
            return true;
        }
        return false;
    }

    @Override
    public String getFaceAppId() {
        String faceAppId = null;
        if (faceVerifyImpl != null) {
            faceAppId = faceVerifyImpl.getFaceAppId();
        }
        return faceAppId;
    }

    @Override
    public String getPId() {
        String ppId = null;
        if (faceVerifyImpl != null) {
            ppId = faceVerifyImpl.getPId();
        }
        return ppId;
    }

    @Override
    public void start(Bundle bundle, IFaceVerify.CallBack callBack) {
        if (faceVerifyImpl != null) {
            faceVerifyImpl.start(bundle, callBack);
        } else {
            // callBack must be non-null here, because it is called without a check.
            callBack.onResult(3, -1);
        }
    }
}
