package com.soldavik.utils;

import android.content.Context;
import android.content.Intent;

import com.soldavik.activity.LoginActivity;
import com.utils.UserUtils;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wbpush.Push;

/**
 * 退出登录：登录SDK退出、清除本地用户信息，回到登录页（清空页面栈）
 */
public class LogoutUtil {

    public static void logout(Context context) {
        LoginClient.logoutAccount(context);
        UserUtils.clearUserInfo(context);
        Push.getInstance().bindUser("");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
