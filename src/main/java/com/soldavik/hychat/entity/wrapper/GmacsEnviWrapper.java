/*
 * Exposes the gmacs GmacsEnvi environment through static methods. initialize and
 * getGLMaxTextureSize forward to GmacsEnvi's methods, while every getter and setter pair reads or
 * assigns one of GmacsEnvi's public static fields directly. Because those fields are process-wide
 * statics, a value set here is seen by all code that reads GmacsEnvi. Each getter returns whatever
 * was last assigned, whether through this class or elsewhere.
 */
package com.soldavik.hychat.entity.wrapper;

import android.content.Context;

import com.common.gmacs.utils.GmacsEnvi;

public class GmacsEnviWrapper {

    public static void initialize(Context appContext) {
        GmacsEnvi.initialize(appContext);
    }


    public static int getGLMaxTextureSize() {
        return com.common.gmacs.utils.GmacsEnvi.getGLMaxTextureSize();
    }

    public static Context getAppContext() {
        return com.common.gmacs.utils.GmacsEnvi.appContext;
    }

    /**
     * Assigns the static field directly without calling initialize; the context stays referenced
     * by that static field until it is replaced.
     */
    public static void setAppContext(Context context) {
        com.common.gmacs.utils.GmacsEnvi.appContext = context;
    }

    public static String getAndroidId() {
        return com.common.gmacs.utils.GmacsEnvi.androidId;
    }

    public static void setAndroidId(String androidId) {
        com.common.gmacs.utils.GmacsEnvi.androidId = androidId;
    }

    public static String getDeviceId() {
        return com.common.gmacs.utils.GmacsEnvi.deviceId;
    }

    public static void setDeviceId(String deviceId) {
        com.common.gmacs.utils.GmacsEnvi.deviceId = deviceId;
    }

    public static String getWifiMac() {
        return com.common.gmacs.utils.GmacsEnvi.wifiMac;
    }

    public static void setWifiMac(String wifiMac) {
        com.common.gmacs.utils.GmacsEnvi.wifiMac = wifiMac;
    }

    /**
     * The dimension and density values are stored exactly as given; nothing here converts units or
     * checks them against the device.
     */
    public static int getScreenWidth() {
        return com.common.gmacs.utils.GmacsEnvi.screenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        com.common.gmacs.utils.GmacsEnvi.screenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return com.common.gmacs.utils.GmacsEnvi.screenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        com.common.gmacs.utils.GmacsEnvi.screenHeight = screenHeight;
    }

    public static int getStatusBarHeight() {
        return com.common.gmacs.utils.GmacsEnvi.statusBarHeight;
    }

    public static void setStatusBarHeight(int statusBarHeight) {
        com.common.gmacs.utils.GmacsEnvi.statusBarHeight = statusBarHeight;
    }

    public static int getNavigationBarHeight() {
        return com.common.gmacs.utils.GmacsEnvi.navigationBarHeight;
    }

    public static void setNavigationBarHeight(int navigationBarHeight) {
        com.common.gmacs.utils.GmacsEnvi.navigationBarHeight = navigationBarHeight;
    }

    public static float getDensity() {
        return com.common.gmacs.utils.GmacsEnvi.density;
    }

    public static void setDensity(float density) {
        com.common.gmacs.utils.GmacsEnvi.density = density;
    }


}
