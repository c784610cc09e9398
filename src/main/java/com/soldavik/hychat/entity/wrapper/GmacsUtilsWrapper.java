/*
 * A static-only façade over GmacsUtils: the private constructor stops instantiation, and each
 * method forwards its arguments to the same-named GmacsUtils method. Every call except
 * runOnUiThread is static on GmacsUtils, while runOnUiThread goes through the singleton that
 * getInstance returns.
 */
package com.soldavik.hychat.entity.wrapper;

import android.os.IBinder;
import android.view.View;

import com.common.gmacs.utils.GmacsUtils;

import java.io.Serializable;

/**
 * Des：GmacsUtils的包装类
 */
public class GmacsUtilsWrapper {

    private GmacsUtilsWrapper() {

    }

    public static GmacsUtils getInstance() {
        return GmacsUtils.getInstance();
    }


    public static long getSDFreeSize() {
        return GmacsUtils.getSDFreeSize();
    }

    public static long getSDAllSize() {
        return GmacsUtils.getSDAllSize();
    }

    /**
     * Goes through the GmacsUtils singleton, not a static method; nothing here checks which thread
     * is calling.
     */
    public static void runOnUiThread(Runnable runnable) {
        getInstance().runOnUiThread(runnable);
    }


    static public Object deepClone(Serializable obj) {
        return GmacsUtils.deepClone(obj);
    }

    public static void hideSoftInputMethod(View v) {
        GmacsUtils.hideSoftInputMethod(v);
    }

    public static void hideSoftInputMethod(IBinder iBinder) {
        GmacsUtils.hideSoftInputMethod(iBinder);
    }

    public static void showSoftInputMethod(View v) {
        GmacsUtils.showSoftInputMethod(v);
    }

    /**
     * Both conversions return int, so the result carries no fractional part.
     */
    public static int dipToPixel(float dip) {
        return GmacsUtils.dipToPixel(dip);
    }


    public static int pixelToDip(float pixel) {
        return GmacsUtils.pixelToDip(pixel);
    }

    /**
     * 坐标编码
     */
    public static double[] gmacsBdEncrypt(double gg_lon, double gg_lat) {
        return GmacsUtils.gmacsBdEncrypt(gg_lon, gg_lat);
    }


}
