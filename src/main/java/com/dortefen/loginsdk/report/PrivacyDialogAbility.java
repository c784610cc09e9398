package com.dortefen.loginsdk.report;

import com.dortefen.loginsdk.actionlog.LoginActionLog;

/**
 * 隐私协议弹窗的埋点：模块 "privacy"，动作为 check/show/agree/refuse，参数为场景与是否为登录页
 */
public final class PrivacyDialogAbility {

    private static final String MODULE = "privacy";

    private PrivacyDialogAbility() {
    }

    public static void checkPrivacyDialog(boolean loginPage, String scene) {
        write("check", loginPage, scene);
    }

    public static void showPrivacyDialog(boolean loginPage, String scene) {
        write("show", loginPage, scene);
    }

    public static void agreePrivacyDialog(boolean loginPage, String scene) {
        write("agree", loginPage, scene);
    }

    public static void refusePrivacyDialog(boolean loginPage, String scene) {
        write("refuse", loginPage, scene);
    }

    private static void write(String action, boolean loginPage, String scene) {
        LoginActionLog.writeClientLog(MODULE, action, "scene=" + scene, "loginpage=" + loginPage);
    }
}
