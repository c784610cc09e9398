package com.dortefen.xxzl.fingerprintplugin;

import android.app.Application;
import android.content.Context;

import com.dortefen.xxzl.fingerprint.FingerPrintSDK;
import com.dortefen.xxzl.fingerprint.utils.CheckOption;

/**
 * Facade that forwards every call to the FingerPrintSDK singleton, so instances hold no state of
 * their own.
 */
public class FingerPrint {
    public FingerPrint() {
    }

    public void init(Context context, String appId, String token) {
        FingerPrintSDK.getInstance().init(context, appId, token);
    }

    public void setInitParam(Context context, String auth) {
        FingerPrintSDK.getInstance().setInitParam(context, auth);
    }

    public void setInitParam(Context context, String accountID, String gwAuth) {
        FingerPrintSDK.getInstance().setInitParam(context, accountID, gwAuth);
    }

    public String getBBid(Context context) {
        return FingerPrintSDK.getInstance().getBBid(context);
    }

    public String getXXid(Context context) {
        return FingerPrintSDK.getInstance().getXxid(context);
    }

    public String getMinXxid(Context context) {
        return FingerPrintSDK.getInstance().getMinXxid(context);
    }

    /**
     * Only option 1 maps to GPS; 0, negatives and any other value map to None.
     */
    public void checkAll(Context context, String appId, String token, int option, String uid) {
        // The int option is how callers that cannot pass the enum select a check.
        CheckOption o=option==1?CheckOption.GPS:CheckOption.None;
        FingerPrintSDK.getInstance().checkAll(context, appId, token, o, uid);
    }

    public void subscribeInitComplete(Object callback) {
        FingerPrintSDK.getInstance().subscribeInitComplete(callback);
    }

    public void unRegisterInitCallBack(Object callback) {
        FingerPrintSDK.getInstance().unRegisterInitCallBack(callback);
    }

    public void registerFingerPrint(Application application) {
        FingerPrintSDK.getInstance().registerFingerPrint(application);
    }
}
