package com.soldavik.utils;

import android.content.Context;

import com.dortefen.loginsdk.activity.UserUtils;
import com.dortefen.loginsdk.thirdapi.wxauth.IWXAuth;

/**
 * 注入登录SDK的微信能力：经SDK的微信 API 判断微信是否安装、打开微信
 */
public class LoginWXAuth implements IWXAuth {

    private final Context context;

    public LoginWXAuth(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isWXAppInstalled() {
        return UserUtils.checkWXApkExist(context);
    }

    @Override
    public void openWXApp() {
        UserUtils.getWXAPI(context).openWXApp();
    }
}
