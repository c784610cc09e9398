package com.db.sp;

import android.content.Context;

/**
 * 推送提醒设置：声音、震动、应用内通知，默认都打开
 */
public class SettingPushPreferUtil extends BaseSharedPrefersStore {
    private static final String PREFERS_FILE_NAME = "SettingPushPreferUtil";

    private static final String PUSH_SOUND_ALERT = "push_sound_alert";
    private static final String PUSH_VIBRATE_ALERT = "push_vibrate_alert";
    private static final String IN_APP_NOTIFICATION = "in_app_notification";

    private static volatile SettingPushPreferUtil mInstance = null;

    public SettingPushPreferUtil(Context ctx) {
        super(ctx, PREFERS_FILE_NAME);
    }

    public static SettingPushPreferUtil getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (SettingPushPreferUtil.class) {
                if (mInstance == null) {
                    mInstance = new SettingPushPreferUtil(ctx.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public void savePushSoundAlertState(boolean open) {
        saveBoolean(PUSH_SOUND_ALERT, open);
    }

    public boolean isPushSoundAlertOpened() {
        return getBoolean(PUSH_SOUND_ALERT, true);
    }

    public void savePushVibrateAlertState(boolean open) {
        saveBoolean(PUSH_VIBRATE_ALERT, open);
    }

    public boolean isPushVibrateAlertOpened() {
        return getBoolean(PUSH_VIBRATE_ALERT, true);
    }

    public void saveInAppNotification(boolean open) {
        saveBoolean(IN_APP_NOTIFICATION, open);
    }

    public boolean isInAppNotification() {
        return getBoolean(IN_APP_NOTIFICATION, true);
    }
}
