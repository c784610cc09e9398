package com.dortefen.loginsdk.thirdapi.faceapi;

import android.os.Bundle;

/**
 * 人脸验证能力，由接入方通过 LoginConfig.injectFaceVerify 注入
 */
public interface IFaceVerify {

    String getFaceAppId();

    String getPId();

    void start(Bundle bundle, CallBack callBack);

    interface CallBack {
        /**
         * @param code   结果码
         * @param result 验证结果
         */
        void onResult(int code, int result);
    }
}
