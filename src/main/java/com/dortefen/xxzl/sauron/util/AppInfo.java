package com.dortefen.xxzl.sauron.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

/**
 * Sauron 初始化时传入的参数及宿主应用信息
 */
public class AppInfo {
    private static volatile String appId = "";
    private static volatile String appKey = "";
    private static volatile String channel;
    private static volatile String oaid = "";
    private static volatile String uid = "";
    private static volatile String cupABI = "";
    private static volatile boolean challengeStandard = true;
    private static volatile Context context;

    public static void onSdkInit(String appId, String appKey, String channel) {
        AppInfo.appId = appId == null ? "" : appId;
        AppInfo.appKey = appKey == null ? "" : appKey;
        AppInfo.channel = channel;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String oaid) {
        AppInfo.oaid = oaid == null ? "" : oaid;
    }

    public static String getUserId() {
        return uid;
    }

    public static void setUid(String uid) {
        AppInfo.uid = uid == null ? "" : uid;
    }

    /**
     * 日志里的用户 id 与设备 id 一样加密上报
     */
    public static String getEncUserId() {
        return AesUtil.encrypt(uid, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
    }

    public static String getCupABI() {
        return cupABI;
    }

    public static void setCupABI(String abi) {
        cupABI = abi == null ? "" : abi;
    }

    /**
     * 是否可以发起人机验证，同一时间只允许一个验证
     */
    public static boolean getChallengeStandard() {
        return challengeStandard;
    }

    public static void setChallengeStandard(boolean standard) {
        challengeStandard = standard;
    }

    public static void setContext(Context context) {
        AppInfo.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 未通过 pluginInit 传入时取当前进程的 Application
     */
    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = (Context) app;
            } catch (Exception e) {
                WLogUtil.LogI("获取Application失败 " + e.getMessage());
            }
        }
        return context;
    }

    public static String getPkgName() {
        Context c = getContext();
        return c == null ? "" : c.getPackageName();
    }

    public static String getVersion() {
        Context c = getContext();
        if (c == null) {
            return "";
        }
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static File getFilesDir() {
        return getContext().getFilesDir();
    }
}
