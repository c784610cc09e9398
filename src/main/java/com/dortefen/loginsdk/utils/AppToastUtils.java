package com.dortefen.loginsdk.utils;

import com.dortefen.loginsdk.data.LoginSettings;

/**
 * 用SDK保存的应用 Context 显示短提示
 */
public class AppToastUtils {

    public static void show(String msg) {
        ToastUtils.showToast(LoginSettings.appContext, msg);
    }

    public static void show(int resId) {
        if (LoginSettings.appContext != null) {
            show(LoginSettings.appContext.getString(resId));
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
