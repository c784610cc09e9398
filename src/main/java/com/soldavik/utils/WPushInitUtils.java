package com.soldavik.utils;

import android.app.Application;
import android.text.TextUtils;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.PushConfig;
import com.utils.UserUtils;

/**
 * 初始化推送，已登录时绑定用户
 */
public class WPushInitUtils {

    public WPushInitUtils(Application application) {
        Push.getInstance().initPush(application, new PushConfig()
                .setAppId("YOUR_WPUSH_APP_ID")
                .setAppKey("YOUR_WPUSH_APP_KEY")
                .setAppPn(application.getPackageName()));
        String userId = UserUtils.getUserId(application);
        if (!TextUtils.isEmpty(userId)) {
            Push.getInstance().bindUser(userId);
        }
    }
}
