/*
 * Holds SDK-wide settings in static fields and builds a signed device fingerprint from cached
 * device attributes. getDeviceFingerprint needs context to be assigned first; on its first
 * successful call it runs initDeviceInfo once under a class lock. initDeviceInfo loads or creates
 * a persisted random identifier in the default shared preferences and reads build, CPU and package
 * version values. The attributes are joined with '#' and passed with signingKey to
 * CryptoUtils.sign. getApiHost caches its result in apiHost and reads the productionEnv flag that
 * setProductionEnv changes.
 */
package com.dortefen.wos.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dortefen.wos.util.CryptoUtils;
import com.dortefen.wos.util.HttpUtils;
import com.dortefen.wos.util.LogUtils;
import com.dortefen.wos.util.SystemUtils;
import com.dortefen.wos.util.WLogger;

import java.util.UUID;

public class DeviceInfo  {//设备参数
    /**
     * Set only at the end of initDeviceInfo, so a run that returns early for a null context leaves
     * it false and the next fingerprint request tries again.
     */
    private static boolean initialized;
    public   static String appId;//应用ID
    public static String bucket;//存储桶
    public static Context context;
    /**
     * Default chunk size: 4 * 1024 * 1024 = 4194304 bytes.
     */
    public static int chunkSize = 4 * 1024 * 1024;

    private static boolean productionEnv=true;//正式环境
     public static boolean debugEnabled;//调试开关

    /**
     * These start as empty strings; carrier, language, region and connectivity are not assigned in
     * initDeviceInfo and enter the fingerprint as they are.
     */
    private static String uuid = "";
    private static String carrier = "";
    private static String language = "";
    private static String brand = "";
    private static String model = "";
    private static String osName = "";
    private static String osVersion = "";
    private static String sdkVersion = "";
    private static String appVersion = "";
    private static String region = "";
    private static String connectivity = "";
    private static String signingKey = "";
    public static String deviceInfoPrefs = "wosdevinfo";

    public static void setProductionEnv(boolean productionEnv) {
        // XOR is true only when the flags differ, so the negation returns early, without logging,
        // when the requested value equals the current one.
        if(!(DeviceInfo.productionEnv^productionEnv)){//状态未变化则直接返回
            return;
        }
        WLogger.debug("[WUpload]","环境状态切换，之前是"+(DeviceInfo.productionEnv?"":"")+""+(productionEnv?"":""));
        DeviceInfo.productionEnv=productionEnv;
    }

    public static void setDebugEnabled(boolean debugEnabled){
        DeviceInfo.debugEnabled=debugEnabled;
    }


    public static String getApiHost() {//获取API地址
        // A non-empty cached value wins, so once the test branch has stored its host, later calls
        // return it whatever productionEnv is.
        if(!TextUtils.isEmpty(apiHost)){
            return apiHost;
        }
        if(productionEnv){
            apiHost="";
            // 正式环境的存储地址：设置wos.server（本机的存储服务）时取它，每次读取，不缓存
            String server = System.getProperty("wos.server");
            // When the property is set, a slash is appended to it, and it is read again on every
            // call.
            return TextUtils.isEmpty(server) ? apiHost : server + "/";
        }else {
            // The test host is built from HttpUtils.httpPrefix and kept in apiHost for later
            // calls.
            apiHost=HttpUtils.httpPrefix+"";
        }
        return apiHost;
    }

    public static String apiHost;
    public static boolean isDebugEnabled(){
        return debugEnabled;
    }


    public static String getDeviceFingerprint() {
        // Returns null without initializing when no context is set, so callers must assign context
        // first.
        if (context == null) {
            LogUtils.error("[WUpload]", "generateDeviceFingerprint check Context is null");
            return null;
        }
        // Double-checked: the outer test skips the lock after setup, and the inner test stops a
        // thread that waited on the lock from repeating the work.
        if (!initialized) {
            synchronized (DeviceInfo.class) {
                if (!initialized) {
                    initDeviceInfo();
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // Each of the eleven fields is followed by '#', the last included, so the signed text
        // always ends with a separator; any change in order or separators changes the signature.
        sb.append(uuid).append("#").append(carrier).append("#").append(language).append("#").append(brand).append("#").append(model).append("#");
        sb.append(osName).append("#").append(osVersion).append("#");
        sb.append(sdkVersion).append("#").append(appVersion).append("#").append(region).append("#").append(connectivity).append("#");
        String deviceInfo = sb.toString();
        LogUtils.debug("[WUpload]", "deviceInfo : " + deviceInfo);

        return CryptoUtils.sign(deviceInfo, signingKey);

    }

    private static void initDeviceInfo() {
        Context ctx = context;
        if (ctx == null) {
            LogUtils.error("[WUpload]", "configDeviceFingerprint check Context is null");
            return;
        }

        PackageManager pm = ctx.getPackageManager();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DeviceInfo.context);//获得context对应的SharedPreferences
        // Stored under dev_uuid so the value is reused across launches; a new random UUID is
        // written with apply only when none or an empty one is stored.
        uuid = preferences.getString("dev_uuid", null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(DeviceInfo.context).edit().putString("dev_uuid", uuid).apply();
        }

        if (uuid == null) {
            uuid = "";
        }

        brand = Build.BRAND;
        model = Build.MODEL;
        osName = "android";
        osVersion = Build.VERSION.RELEASE;
        // sdkVersion comes from SystemUtils.readCpuInfoValue, and a null result becomes an empty
        // string.
        sdkVersion = SystemUtils.readCpuInfoValue();
        if (sdkVersion == null) {
            sdkVersion = "";
        }

        try {
            // A missing package is only printed; appVersion then keeps its previous value, and a
            // null is turned into an empty string below.
            appVersion = pm.getPackageInfo(DeviceInfo.context.getPackageName(), 0).versionName;//获取app应用的版本名称
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appVersion == null) {
            appVersion = "";
        }

        initialized = true;
    }



}
