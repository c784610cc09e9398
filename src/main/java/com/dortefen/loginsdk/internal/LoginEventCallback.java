package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * SDK 内部页面之间的事件，经 {@link LoginEventManager} 分发；只需覆写关心的事件
 */
public abstract class LoginEventCallback {

    /**
     * 登录流程完成（如高危账号重置密码验证完成）
     */
    public void onLoginFinished(boolean success, String msg, PassportCommonBean bean) {
    }

    /**
     * 网页关闭
     */
    public void onWebPageClose(boolean success, String msg, PassportCommonBean bean) {
    }

    /**
     * 网页授权（重定向地址请求）完成
     */
    public void onWebAuthFinished(boolean success, String msg, PassportCommonBean bean) {
    }

    /**
     * 从跳转的页面返回
     */
    public void onJumpActivityBack(boolean success, String msg, PassportCommonBean bean) {
    }

    /**
     * 退出登录流程
     */
    public void onExitLoginProcess(boolean success, String msg, PassportCommonBean bean) {
    }
}
