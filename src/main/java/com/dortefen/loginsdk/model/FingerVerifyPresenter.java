/*
 * Runs fingerprint open or verify requests through BioAuth while a FingerprintDialog is shown, and
 * sends the outcome to a FingerVerifyCallback. mCallback marks the current request: a new request
 * or a cancel replaces it, and deliver drops any result whose captured callback no longer matches.
 * A result counts as success only when BioAuth reports success and the decoded bean's isSucc is
 * true.
 */
package com.dortefen.loginsdk.model;

import android.content.Context;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thirdapi.bioauth.BioAuth;
import com.dortefen.loginsdk.thirdapi.bioauth.BioAuthBean;
import com.dortefen.loginsdk.thirdapi.bioauth.IBioRequestListener;
import com.dortefen.loginsdk.views.FingerprintDialog;

import org.json.JSONObject;

/**
 * UserCenter 的指纹请求：弹窗期间把校验交给注入的生物指纹模块（{@link BioAuth}），
 * 结果回给 {@link FingerVerifyCallback}。authType 29 为开通指纹，28、30 为指纹校验
 */
public class FingerVerifyPresenter {

    private static final String TAG = "FingerVerifyPresenter";
    /** 生物类型：指纹 */
    private static final int KIND_FINGER = 1;

    /**
     * Kept so resumeVerification can reuse it; it is 0 until startVerification has been called.
     */
    private int mAuthType;
    private FingerVerifyCallback mCallback;
    private FingerprintDialog mDialog;

    public FingerVerifyPresenter(Context context) {
    }

    public void startVerification(int authType, FingerVerifyCallback callback, FingerprintDialog dialog) {
        mAuthType = authType;
        request(callback, dialog);
    }

    /** 用上一次的 authType 重新发起 */
    public void resumeVerification(FingerVerifyCallback callback, FingerprintDialog dialog) {
        request(callback, dialog);
    }

    /** 之后到达的结果不再回调 */
    public void cancelVerification() {
        mCallback = null;
        dismiss();
        // The callback is cleared before the task is cancelled, so a result that arrives during
        // cancellation is dropped.
        BioAuth.cancelCurrentBiometricTask();
    }

    private void request(FingerVerifyCallback callback, FingerprintDialog dialog) {
        mCallback = callback;
        mDialog = dialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        IBioRequestListener listener = new IBioRequestListener() {
            @Override
            public void onResult(BioAuthBean bioAuthBean) {
                // The listener captures this call's callback, which deliver compares against the
                // current one.
                deliver(callback, bioAuthBean);
            }
        };
        if (mAuthType == 29) {
            BioAuth.open(mAuthType, KIND_FINGER, null, listener, null);
        } else {
            BioAuth.verify(mAuthType, KIND_FINGER, null, null, listener, null);
        }
    }

    private void deliver(FingerVerifyCallback callback, BioAuthBean result) {
        // The match is by identity: after a cancel or a newer request, the result is only logged.
        if (callback != mCallback) {
            LOGGER.d(TAG, "deliver: request was cancelled");
            return;
        }
        // Clearing the callback before delivery means a second result for the same request is
        // ignored.
        mCallback = null;
        dismiss();
        try {
            PassportCommonBean bean = new PassportCommonBean();
            if (result.dataJson != null) {
                bean.decode(new JSONObject(result.dataJson));
            }
            if (result.success && bean.isSucc()) {
                callback.onFingerResult(bean);
            } else {
                // Without dataJson, the bean takes BioAuth's code and a fixed failure message.
                if (result.dataJson == null) {
                    bean.setCode(result.code);
                    bean.setMsg("指纹验证失败");
                }
                callback.onFingerFailure(bean);
            }
        } catch (Exception e) {
            // Catches JSON decoding errors and also any exception thrown by the callback methods
            // above.
            callback.onFingerError(e);
        }
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * Exactly one of these three methods is called per delivered result.
     */
    public interface FingerVerifyCallback {
        void onFingerResult(PassportCommonBean passport);

        void onFingerFailure(PassportCommonBean bean);

        void onFingerError(Exception e);
    }
}
