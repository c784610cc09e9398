package com.soldavik.utils;

import android.app.Application;

import com.common.gmacs.core.SDKOptions;
import com.common.gmacs.core.WChatClient;
import com.soldavik.hychat.core.GmacsManager;
import com.soldavik.hychat.logic.WRTCInitLogic;
import com.soldavik.hychat.ui.activity.HyChatActivity;
import com.soldavik.hychat.util.HyUiUtil;

import java.util.Collections;

/**
 * 初始化IM：启动微聊客户端，再启动应用的消息逻辑，设置会话页面，把音视频通话接到微聊（线上环境，IM的appid，客户端类型"app"）
 */
public class IMInitAppUtils {
    public static final String IM_APP_ID = "YOUR_IM_APP_ID";

    public IMInitAppUtils(Application application) {
        WChatClient.initClients(application, Collections.singletonList(new SDKOptions(IM_APP_ID)));
        GmacsManager.getInstance().init();
        HyUiUtil.setChatClassName(HyChatActivity.class.getName());
        WRTCInitLogic.getInstance().initWRTC(0, IM_APP_ID, "app");
    }
}
