package com.soldavik.hychat.core;

import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.CommandManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.command.Command;
import com.soldavik.hychat.entity.wrapper.GmacsConstantWrapper;
import com.soldavik.hychat.logic.CommandLogic;
import com.soldavik.hychat.logic.HyMessageLogic;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * IM的管理：客户端初始化之后启动消息和会话逻辑，把收到的音视频呼叫指令交给CommandLogic，记录是否被踢下线，提示逻辑层发出的错误
 */
public class GmacsManager implements ClientManager.ConnectListener, CommandManager.OnReceivedCommandListener {

    /**
     * false 表示被挤下线，重新连上之后恢复为 true
     */
    public static boolean isLoginState = true;

    private static volatile GmacsManager instance;

    public static GmacsManager getInstance() {
        if (instance == null) {
            synchronized (GmacsManager.class) {
                if (instance == null) {
                    instance = new GmacsManager();
                }
            }
        }
        return instance;
    }

    private GmacsManager() {
    }

    /**
     * 在 WChatClient.initClients 之后调用
     */
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WChatClient.at(0).getClientManager().regConnectListener(this);
        WChatClient.at(0).getCommandManager().registerOnReceivedCommandListener(this);
        HyMessageLogic.getInstance().init();
        HyTalkLogic.getInstance().init();
    }

    @Override
    public void onReceivedCommand(Command command) {
    }

    /**
     * 音视频呼叫指令（CALL、FREECALL）不是IM的指令，以JSON到达
     */
    @Override
    public void onReceivedJSONString(String jsonString) {
        CommandLogic.getInstance().dealCommand(WChatClient.at(0), jsonString);
    }

    @Override
    public void connectStatusChanged(int status) {
        if (status == GmacsConstantWrapper.STATUS_KICK_OFF) {
            isLoginState = false;
        } else if (status == GmacsConstantWrapper.STATUS_CONNECTED) {
            isLoginState = true;
        }
    }

    @Override
    public void connectionTokenInvalid(String sMsg) {
    }

    /**
     * 逻辑层失败时发出的错误描述
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToast(errorMessage);
        }
    }
}
