package com.dortefen.certify.logic;

import android.app.Activity;

import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.ErrorCode;

/**
 * Success screen: "next" and back both close the certification with the SUCCESS result.
 */
public class SuccessCallback extends ResultCallback {

    @Override public void onNextClick() {
        finishWithSuccess();
    }

    @Override public boolean onBackClick() {
        finishWithSuccess();
        return true;
    }

    private void finishWithSuccess() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof CertifyActivity) {
            ((CertifyActivity) activity).setCertifyResult(ErrorCode.SUCCESS.getCode());
        }
        activity.finish();
    }
}
