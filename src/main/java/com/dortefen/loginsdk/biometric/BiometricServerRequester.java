package com.dortefen.loginsdk.biometric;

import com.dortefen.loginsdk.external.ILoginCallback;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;

/**
 * 把本机生物特征的状态通知服务端（如本机已没有该用户的记录时，请服务端关闭），结果交给可为空的回调
 */
public class BiometricServerRequester {

    private static final String TAG = "BiometricServerRequester";

    public void request(int operate, int sceneId, String uid, String challengeToken,
                        final ILoginCallback<PassportCommonBean> callback) {
        CodeRequester.reportBiometricState(operate, sceneId, uid, challengeToken, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean bean) {
                if (callback != null) {
                    callback.onResult(bean);
                }
            }

            @Override
            public void onError(Exception e) {
                LOGGER.d(TAG, "request failed", e);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }
}
