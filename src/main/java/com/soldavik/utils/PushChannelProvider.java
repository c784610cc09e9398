/*
 * Creates five push notification channels when the device brand contains "oppo" or "oneplus". An
 * empty brand or any other brand does nothing. Each channel gets default importance and is
 * registered through the application context's NotificationManager. Creation is skipped below
 * Android O, where channels do not exist, and when the manager is null.
 */
package com.soldavik.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.AppInfoUtils;

/**
 * 在OPPO/一加手机上创建推送Notification所需的Channel
 */

public class PushChannelProvider {
    /**
     * User-visible channel labels; each is paired with the ID of the same prefix below.
     */
    public static String WORK_CHANNEL_NAME = "工作事项提醒";
    public static String IM_CHANNEL_NAME = "聊天";
    public static String NORMAL_CHANNEL_NAME = "运营";
    public static String ACCOUNT_CHANNEL_NAME = "账号动态";
    public static String ORDER_CHANNEL_NAME = "订单类";

    /**
     * The system identifies a channel by these ID strings, so notifications must post with exactly
     * the same value.
     */
    public static String ACCOUNT_CHANNEL_ID = "account-notification";
    public static String ORDER_CHANNEL_ID = "order-notification";
    public static String WORK_CHANNEL_ID = "work-notification";
    public static String IM_CHANNEL_ID = "im-notification";
    public static String NORMAL_CHANNEL_ID = "normal_notification";

    public static void init() {
        String brand = AppInfoUtils.getPhoneBrand();
        if (TextUtils.isEmpty(brand)) {
            return;
        }
        // Lowercasing lets "OPPO" or "OnePlus" match the lowercase checks below.
        brand = brand.toLowerCase();
        if (brand.contains("oppo") || brand.contains("oneplus")) {
            createNotificationChannel(ORDER_CHANNEL_ID, ORDER_CHANNEL_NAME);
            createNotificationChannel(WORK_CHANNEL_ID, WORK_CHANNEL_NAME);
            createNotificationChannel(IM_CHANNEL_ID, IM_CHANNEL_NAME);
            createNotificationChannel(NORMAL_CHANNEL_ID, NORMAL_CHANNEL_NAME);
            createNotificationChannel(ACCOUNT_CHANNEL_ID, ACCOUNT_CHANNEL_NAME);
        }
    }

    private static void createNotificationChannel(String channelId, String channelName) {
        Context context = HyApplicationContext.getApplication();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Registering an ID that already exists does not create a duplicate, so init can run
            // at every start.
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

}
