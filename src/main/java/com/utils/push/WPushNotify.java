/*
 * Builds and posts the app's status-bar notifications from static helpers. Each helper gets the
 * application context from LibraryDistribute, registers the same CHANNEL_ID channel on Android 8.0
 * and later, fills a NotificationCompat builder and attaches a PendingIntent whose request code
 * equals the notification ID it posts under. getNotifyType picks lights, vibration or sound from
 * the current ringer mode for every builder, and getStartActivityIntent turns a PushNotification
 * into the tap target. IDs are fixed per kind, so a new notification of one kind replaces the
 * previous one. Trace posts from two different methods share traceNotifyID and so replace each
 * other.
 */
package com.utils.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.librarys.R;
import com.peltavan.RouterCommonBean;
import com.utils.AppInfoUtils;
import com.utils.StringUtil;

/**
 * 推送通知
 */
public class WPushNotify {
    /**
     * Fixed notification IDs, each also passed as the PendingIntent request code. Reposting under
     * the same ID replaces the shown notification and, through FLAG_UPDATE_CURRENT, the extras of
     * its pending intent.
     */
    protected static int notifyID = 4608;
    protected static int traceNotifyID = 4609;
    private static int wakeUpId = 4610;
    protected static int commonNotifyID = 4611;
    public static int callRemindNotifyID = 4612;
    /**
     * Every method registers this one channel ID under the trace name. Creating a channel whose ID
     * already exists keeps the importance it was first given, so repeat calls only refresh its
     * name.
     */
    public static String CHANNEL_ID = "merchant";
    public static String CHANNEL_NAME_TRACE = "足迹";
    public static String CHANNEL_NAME_CHAT = "微聊";
    public static String CHANNEL_NAME_SERVICE = "服务在前台运行";
    /**
     * 轨迹启动通知
     *
     * @param title       Notification的标题
     * @param traceType   足迹类型
     * @param description
     */
    public static void notification(int id, String title, String traceType, String description) {
        // Returns before touching any system service when the title is empty, so callers may pass
        // unchecked strings.
        if (StringUtil.isEmpty(title)) {
            return;
        }
        Context application = LibraryDistribute.getDistribute().getApplication();
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(application);
        //适配8.0通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            // NotificationChannel exists only from API 26, hence the version guard. The null check
            // on manager also gates setChannelId below, so the builder only names a channel after
            // this block has run.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME_TRACE,NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        application.getResources();
        // Default system notification tone. On Android 8.0 and later the channel's own sound
        // setting is used instead of this one.
        Uri myUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setContentTitle(title)
                .setContentText("正在访问您的信息，请立即回复")
                .setTicker(title)
                .setSmallIcon(R.mipmap.iv_logo)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(myUri)
                .setAutoCancel(true)
                .setDefaults(getNotifyType())
                .setVisibility(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            builder.setChannelId(CHANNEL_ID);
        }
        // The tap intent carries the Refresh marker and the caller's traceType. A
        // LibraryDistribute hook, chosen by id below, then sets its target.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Refresh", "RefreshFootmarkActivity");
        intent.putExtra("traceType",traceType);
        // Only ids 108 and 106 post anything. Any other id builds the notification but returns
        // without notifying.
        switch (id) {
            case 108://唤醒
                LibraryDistribute.getDistribute().decorateHomePageIntent(application, intent);
                builder.setContentIntent(PendingIntent.getActivity(application, wakeUpId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                manager.notify(wakeUpId, builder.build());
                break;
            case 106://足迹
                // Foreground state is read at post time, not tap time, and decides which
                // LibraryDistribute hook fills in the intent's target.
                boolean isRunningForeground = AppInfoUtils.isRunningForeground(application);
                if (isRunningForeground) {
                    LibraryDistribute.getDistribute().traceHomePageIntent(application, intent);
                } else {
                    LibraryDistribute.getDistribute().homeToTrace(application, intent);
                }
                // Shares traceNotifyID with notificationTrace, so either one replaces the other's
                // notification.
                builder.setContentIntent(PendingIntent.getActivity(application, traceNotifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                manager.notify(traceNotifyID, builder.build());
                break;
        }

    }

    /**
     * 推送普通通知
     * @param title
     * @param describer
     */
    public static void notificationCommon(String title, String describer) {
        // All failures are printed and swallowed, so callers never see an exception; they simply
        // get no notification.
        try {
            if (StringUtil.isEmpty(title) || StringUtil.isEmpty(describer)) {
                return;
            }
            Context application = LibraryDistribute.getDistribute().getApplication();
            NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(application);
            //适配8.0通知栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME_TRACE,NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
            Uri myUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setContentTitle(title)
                    .setContentText(describer)
                    .setTicker(title)
                    .setSmallIcon(R.mipmap.iv_logo)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSound(myUri)
                    .setAutoCancel(true)
                    .setDefaults(getNotifyType())
                    .setVisibility(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                builder.setChannelId(CHANNEL_ID);
            }
            Intent intent = new Intent();
            // With CLEAR_TOP, if the home page is already in the task, the activities above it are
            // closed and the intent is delivered to that instance instead of a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The class is loaded by name at run time. If it is absent, forName throws
            // ClassNotFoundException and nothing is posted.
            Class startActivity = Class.forName("com.soldavik.activity.homepage.HomepageActivity");
            intent.setClass(application, startActivity);
            // commonNotifyID as the request code keeps this pending intent separate from the trace
            // one, even though both target the same activity.
            builder.setContentIntent(PendingIntent.getActivity(application, commonNotifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            manager.notify(commonNotifyID, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 推送足迹通知
     * @param title
     * @param describer
     */
    public static void notificationTrace(String title, String describer) {
        try {
            if (StringUtil.isEmpty(title) || StringUtil.isEmpty(describer)) {
                return;
            }
            Context application = LibraryDistribute.getDistribute().getApplication();
            NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(application);
            //适配8.0通知栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME_TRACE,NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
            Uri myUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setContentTitle(title)
                    .setContentText(describer)
                    .setTicker(title)
                    .setSmallIcon(R.mipmap.iv_logo)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSound(myUri)
                    .setAutoCancel(true)
                    .setDefaults(getNotifyType())
                    .setVisibility(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                builder.setChannelId(CHANNEL_ID);
            }
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Class startActivity = Class.forName("com.soldavik.activity.homepage.HomepageActivity");
            intent.setClass(application, startActivity);
            // This string "1" is the only extra that tells this tap apart from the common
            // notification's, so the receiver must read it as a String.
            intent.putExtra("jump","1");
            builder.setContentIntent(PendingIntent.getActivity(application, traceNotifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            manager.notify(traceNotifyID, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 推送消息通知
     *
     * @param pushBean 消息bean
     */
    public static void notification(PushNotification pushBean) {
        // Only a null bean is rejected. Unlike the string variants, an empty title or description
        // still posts.
        if (pushBean == null) {
            return;
        }
        Context application = LibraryDistribute.getDistribute().getApplication();
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application);
        //适配8.0通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME_TRACE,NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        BitmapFactory.decodeResource(application.getResources(), R.mipmap.iv_logo);
        // This builder sets no explicit sound or visibility. Below Android 8.0, sound comes only
        // from getNotifyType's defaults.
        builder.setContentTitle(pushBean.getTitle())
                .setContentText(pushBean.getDescribe())
                .setTicker(pushBean.getTitle())
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setDefaults(getNotifyType())
                .setSmallIcon(R.mipmap.iv_logo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            builder.setChannelId(CHANNEL_ID);
        }
        // pushBean is non-null here, so getStartActivityIntent returns an intent and this branch
        // posts.
        Intent intent = getStartActivityIntent(application, pushBean);
        if (intent != null) {
            // All message pushes share notifyID, so each new one replaces the last instead of
            // stacking.
            builder.setContentIntent(PendingIntent.getActivity(application, notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            manager.notify(notifyID, builder.build());
        }
    }

    /**
     * Returns a single default flag, never a combination. RINGER_MODE_VIBRATE gives
     * DEFAULT_VIBRATE, RINGER_MODE_NORMAL gives DEFAULT_SOUND, and silent or any other mode keeps
     * DEFAULT_LIGHTS.
     */
    public static int getNotifyType() {
        Context application = LibraryDistribute.getDistribute().getApplication();
        Object service = application.getSystemService(Context.AUDIO_SERVICE);
        AudioManager audioManager = (AudioManager) service;
        int ringerMode = audioManager.getRingerMode();
        int mdefault = NotificationCompat.DEFAULT_LIGHTS;
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT://静音模式
                break;
            case AudioManager.RINGER_MODE_VIBRATE://震动模式
                mdefault = NotificationCompat.DEFAULT_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_NORMAL://普通模式
                mdefault = NotificationCompat.DEFAULT_SOUND;
                break;
            default:
                break;
        }
        return mdefault;
    }

    /**
     * Picks the tap target by push type. Any type other than 103 goes to the home page with the
     * whole bean attached. For type 103, content type 1 goes to the system notification list, 4
     * goes to the home page plus a parsed router, and any other content type goes to the
     * notification detail with the bean passed in.
     */
    public static Intent getStartActivityIntent(Context context, PushNotification pushBean) {
        if (pushBean == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (pushBean.getType() != 103) {
            intent.putExtra("pushBean", pushBean);
            LibraryDistribute.getDistribute().decorateHomePageIntent(context, intent);
        } else {
            if(pushBean.getContentType() == 1){
                LibraryDistribute.getDistribute().decorateSystemNotificationList(context, intent);
            }
            else if(pushBean.getContentType() == 4){
                LibraryDistribute.getDistribute().decorateHomePageIntent(context, intent);
                // urlRouter holds JSON. Malformed JSON is caught and printed, leaving the intent
                // on the home page without the urlRouter extra.
                String content = pushBean.getUrlRouter();
                if(StringUtil.isNotEmpty(content)){
                    try {
                        Gson gson = new Gson();
                        // fromJson can return null, for example for the JSON literal null, so the
                        // extra is attached only for a parsed object.
                        RouterCommonBean commonRouter = gson.fromJson(content, RouterCommonBean.class);
                        if(commonRouter != null){
                            intent.putExtra("urlRouter", commonRouter);
                        }
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
            else{
                LibraryDistribute.getDistribute().decorateSystemNotificationDetail(context, intent, pushBean);
            }

        }
        return intent;
    }

}
