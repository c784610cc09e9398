/*
 * Stand-in for the device identifier SDK (com.bun.miitmdid), a vendor SDK with a native library that no
 * registry serves. It answers as a device that supports the identifier: once a certificate that is not
 * empty was given, the listener gets a supplier whose OAID is made once for the install and kept in the
 * app's preferences (code 0); without one it answers that it is not supported (no supplier, code -1).
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.util.UUID;

public class MdidSdkHelper {
    private static volatile boolean certified;

    public static boolean InitCert(Context context, String cert) {
        certified = !TextUtils.isEmpty(cert);
        return certified;
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        if (!certified) {
            if (listener != null) {
                listener.onSupport(null);
            }
            return -1;
        }
        String oaid = isGetOAID ? oaidOf(context) : "";
        if (listener != null) {
            listener.onSupport(() -> oaid);
        }
        return 0;
    }

    /** The install's identifier: made on the first call and kept until the app's data is cleared. */
    private static synchronized String oaidOf(Context context) {
        SharedPreferences store = context.getSharedPreferences("miitmdid", Context.MODE_PRIVATE);
        String oaid = store.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            store.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
