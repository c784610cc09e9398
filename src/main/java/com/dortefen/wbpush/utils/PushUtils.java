/*
 * Static helpers for the push SDK. setServerConfig builds every endpoint URL into shared static
 * fields, using a manifest meta-data value or a system property plus the release flag.
 * getDeviceInfo gathers build, version and Android ID data into a DeviceInfo.
 * notificationPassThrough posts a local notification whose click carries the JSON-encoded message
 * model to an activity or a broadcast receiver. The endpoint fields stay null until
 * setServerConfig runs, and IS_RELEASE_ENV must be set before that call to affect them.
 */
package com.dortefen.wbpush.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.activity.NotificationClickedActivity;
import com.dortefen.wbpush.parameter.bean.DeviceInfo;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.receiver.NotificationClickedReceiver;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.List;

/**
 * Push SDK的公共工具：服务端地址、本地存储、设备信息、透传消息的本地通知
 */
public final class PushUtils {
    private static final String TAG = "PushUtils";

    /** 通知栏点击的广播/Activity Action，NotificationClickedActivity与NotificationClickedReceiver按它过滤 */
    public static final String ACTION_NOTIFICATION_CLICKED = "com.dortefen.wbpush.RECEIVE_NOTIFICATION_CLICKED";
    public static final String EXTRA_PUSH_MESSAGE_MODEL = "push_message_model";

    /** MessageInfo.passthrough：true表示需要展示通知，false为纯透传 */
    public static final boolean CUSTOMER_MESSAGE_TYPE_NOTIFY = true;
    public static final boolean CUSTOMER_MESSAGE_TYPE_PASSTHROUGH = false;

    public static final String ENCRYPT_SEED = "wpush_sdk";

    /** 服务端地址的meta-data，未配置时取系统属性wpush.server */
    public static final String SERVER_META_KEY = "com.dortefen.wbpush.SERVER";

    /**
     * Read only inside setServerConfig, so changing it afterwards leaves the already-built URLs
     * unchanged.
     */
    public static boolean IS_RELEASE_ENV = true;
    public static boolean ENABLE_UPDATE_HMS = false;
    public static boolean NOTIFICATION_CLICKED_JUMP = true;
    public static String MainActivityName;
    /**
     * Zero or less means unset; setLauncherIcon then fills it from the application info, and
     * notificationPassThrough falls back to a system chat icon if it is still not positive.
     */
    public static int launcherIconId;

    /**
     * Endpoint URLs written only by setServerConfig; each is null until that method has been
     * called.
     */
    public static String GetDeviceID;
    public static String BINDER_TOKEN;
    public static String BINDER_USEID;
    public static String BINDER_ALIAS;
    public static String MSG_report;
    public static String LIVE_report;

    public static SharedPreferences getSharePreference(Context context) {
        return context.getSharedPreferences("wpush_sdk", Context.MODE_PRIVATE);
    }

    /**
     * 按环境设置各接口地址
     */
    public static void setServerConfig(Context context) {
        String server = getMetaValue(context, SERVER_META_KEY);
        // An empty or absent meta-data value falls back to the wpush.server system property, whose
        // own default is a local address.
        if (TextUtils.isEmpty(server)) {
            server = System.getProperty("wpush.server", "http://localhost:8088");
        }
        // For example, a server value S yields S/push/getdevid when IS_RELEASE_ENV is true and
        // S/push-test/getdevid otherwise.
        String base = server + (IS_RELEASE_ENV ? "/push" : "/push-test");
        GetDeviceID = base + "/getdevid";
        BINDER_TOKEN = base + "/bindtoken";
        BINDER_USEID = base + "/binduserid";
        BINDER_ALIAS = base + "/bindalias";
        MSG_report = base + "/msgreport";
        LIVE_report = base + "/livereport";
    }

    public static void setLauncherIcon(Context context) {
        // Fills the id only once, so a positive value set earlier by the host app is kept.
        if (launcherIconId <= 0) {
            launcherIconId = context.getApplicationInfo().icon;
        }
    }

    /**
     * 设备与Context可用时才启用Push
     */
    public static boolean canUse(Context context) {
        // Push is enabled only with a non-null context on Android 4.4 (API 19) or newer.
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static String getMetaValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any meta-data type is returned in its String.valueOf form, so an integer 5 becomes
            // "5"; lookup failures are logged and give null.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("getMetaValue error: "), TAG);
        }
        return null;
    }

    public static String getAPPVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Never returns null: a missing version name, a null context or a lookup failure all
            // yield an empty string.
            return name == null ? "" : name;
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("getAPPVersionName error: "), TAG);
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static DeviceInfo getDeviceInfo(Context context, String appId, String pn) {
        DeviceInfo info = new DeviceInfo();
        info.brand = getBrand();
        info.appid = appId;
        info.pn = pn;
        info.appver = getAPPVersionName(context);
        info.devtmodel = getDeviceModel();
        info.osver = getOsVersion();
        info.sdkversion = "2.0.1.2";
        // Without a context the Android ID is left unset and the app version is an empty string.
        if (context != null) {
            info.android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return info;
    }

    public static String toURLDecoded(String text) {
        if (TextUtils.isEmpty(text)) {
            // Null and empty input are returned as is, and a decoding failure also returns the
            // original text.
            return text;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            PLog.e(TAG, "toURLDecoded error: " + e);
            return text;
        }
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            // Null, non-numeric or out-of-int-range text all give defaultValue, e.g.
            // parseInt("12a", 3) returns 3.
            return Integer.parseInt(text);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isMainProcess(Context context) {
        String processName = null;
        // API 28+ reads the process name directly; older releases search the running processes for
        // this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == android.os.Process.myPid()) {
                        processName = process.processName;
                    }
                }
            }
        }
        // When the name can't be found the process is treated as the main one; otherwise it must
        // equal the package name exactly, so a name like pkg:push returns false.
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * 为带通知标记的透传消息展示本地通知，点击进入NotificationClickedActivity（后台启动兼容）或
     * 发给NotificationClickedReceiver
     */
    public static void notificationPassThrough(Context context, PushMessageModel model, boolean backgroundStartCompat) throws Exception {
        // model.serveMessage must be non-null; its channel fields pick the channel and its msgid
        // sets the notification identity.
        MessageInfo info = model.serveMessage;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = TextUtils.isEmpty(info.channel_id) ? "wpush_default" : info.channel_id;
        String channelName = TextUtils.isEmpty(info.channel_name) ? "推送消息" : info.channel_name;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8+ a notification needs an existing channel, so the channel is registered
            // before the builder is created.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        JSONObject modelJson = new JSONObject();
        // The whole model is serialized into the intent extra so the click handler can rebuild it
        // from EXTRA_PUSH_MESSAGE_MODEL.
        model.encode(modelJson);
        Intent intent = new Intent(ACTION_NOTIFICATION_CLICKED);
        // Restricts the intent to this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PUSH_MESSAGE_MODEL, modelJson.toString());
        // The msgid hash is both the PendingIntent request code and the notification id, so a
        // repeated msgid replaces its earlier notification and, with FLAG_UPDATE_CURRENT, its
        // extras; all messages without a msgid share id 0.
        int requestCode = info.msgid == null ? 0 : info.msgid.hashCode();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent;
        // The activity path starts an activity from a notification click outside any task, which
        // needs FLAG_ACTIVITY_NEW_TASK; otherwise the click is sent as an explicit broadcast to
        // the receiver.
        if (backgroundStartCompat) {
            intent.setClass(context, NotificationClickedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
        } else {
            intent.setClass(context, NotificationClickedReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        }
        setLauncherIcon(context);
        builder.setSmallIcon(launcherIconId > 0 ? launcherIconId : android.R.drawable.stat_notify_chat)
                .setContentTitle(model.title)
                .setContentText(model.description)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }
}
