/*
 * Stand-in for the device identifier SDK (com.bun.miitmdid), a vendor SDK with a native library that no
 * registry serves. There is no device behind it: the certificate is taken when it is not
 * empty, and the SDK answers that the device is not supported (the listener gets no supplier, the code is -1).
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static boolean InitCert(Context context, String cert) {
        return !TextUtils.isEmpty(cert);
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(null);
        }
        return -1;
    }
}
