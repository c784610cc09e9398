/*
 * Yields a device identifier cached for the process. A non-empty cached value is returned at once.
 * Otherwise it tries the telephony service through TelephonyManagerProxy, then the value kept by
 * SpUtils, then a random UUID, and writes the result back through SpUtils.
 */
package com.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.soldavik.hook.TelephonyManagerProxy;

import java.util.UUID;

/**
 * <pre>
 *     desc  : Imei相關工具類
 * </pre>
 */
public final class ImeiUtils {

    /**
     * Once non-empty, this is returned without touching telephony or SpUtils again.
     */
    private static String imei;

    private ImeiUtils() {
        throw new UnsupportedOperationException("u can't init me...");
    }

    /**
     * 獲取設備IMEI號
     *
     * @return IMEI
     */
    public static String getImei(Context context) {
        if(!TextUtils.isEmpty(imei)){
            return imei;
        }
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        imei = tm != null ? TelephonyManagerProxy.getCustomDeviceId(tm) : "";
        try {

            // A stored value only replaces an empty device id, e.g. an empty id and a stored "abc"
            // yield "abc", and both empty yield a fresh UUID.
            if(TextUtils.isEmpty(imei)  &&
                    (TextUtils.isEmpty(imei = getImeiFromSp(context)) &&
                            (TextUtils.isEmpty(imei = getImeiFromSp(context))))
                ){
                imei = UUID.randomUUID().toString();
            }
            setImei2Sp(context,imei);
        } catch (Exception e) {
            imei = UUID.randomUUID().toString();
            setImei2Sp(context,imei);
        }
        return imei;

    }

    private static String getImeiFromSp(Context context) {
        return SpUtils.getPhoneImei(context);
    }
    private static void setImei2Sp(Context context, String imei) {
         SpUtils.setPhoneImei(context,imei);
    }

}
