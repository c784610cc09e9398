package com.soldavik.utils;

import android.app.Application;
import android.text.TextUtils;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.PushConfig;
import com.ixralia.push.PopBean;
import com.ixralia.utils.AppStateUtils;
import com.ixralia.utils.PushUtils;
import com.utils.UserUtils;

/**
 * 初始化推送，已登录时绑定用户；推送到达时交给抢单弹窗
 */
public class WPushInitUtils {

    public WPushInitUtils(Application application) {
        Push.getInstance().addPushListener(new PopPushListener(application));
        Push.getInstance().initPush(application, new PushConfig()
                .setAppId("YOUR_WPUSH_APP_ID")
                .setAppKey("YOUR_WPUSH_APP_KEY")
                .setAppPn(application.getPackageName()));
        String userId = UserUtils.getUserId(application);
        if (!TextUtils.isEmpty(userId)) {
            Push.getInstance().bindUser(userId);
        }
    }

    /**
     * 推送消息解析为弹窗消息（PushUtils.dealPushMessage），再按当前App状态（AppStateUtils.getAppState）处理；
     * 不是弹窗的推送只留通知
     */
    private static class PopPushListener implements Push.WPushListener {
        private final Application application;

        PopPushListener(Application application) {
            this.application = application;
        }

        @Override
        public void onMessageArrived(Push.PushMessage message) {
            PopBean popBean;
            try {
                popBean = PushUtils.dealPushMessage(application, message.messageContent);
            } catch (RuntimeException notPopMessage) {
                return;
            }
            if (popBean != null) {
                AppStateUtils.getAppState(application).dealPush(application, popBean);
            }
        }

        @Override
        public void onDeviceIDAvailable(String deviceID) {
        }

        @Override
        public void onNotificationClicked(Push.PushMessage message) {
        }

        @Override
        public void onError(int errorCode, String message) {
        }

        @Override
        public void onNotificationStatus(int status) {
        }

        @Override
        public void onRequiredPermissions(String[] permissions) {
        }
    }
}
