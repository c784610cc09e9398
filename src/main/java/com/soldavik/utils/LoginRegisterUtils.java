package com.soldavik.utils;

import android.app.Application;

import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;

/**
 * 初始化登录注册SDK；票据种在商家域下（JumpActivity 按这个域读取 PPU）
 */
public class LoginRegisterUtils {
    public static final String BIZ_DOMAIN = ".merchant.example";
    /** 运营商一键登录的网关 app id，登录服务按它收下一键登录 */
    public static final String GATEWAY_APP_ID = "YOUR_GATEWAY_APP_ID";

    public LoginRegisterUtils(Application application) {
        LoginSdk.register(application, new LoginSdk.LoginConfig().setBizDomain(BIZ_DOMAIN)
                .setGatewayLoginAppId(GATEWAY_APP_ID).injectWxAuth(new LoginWXAuth(application)));
        LoginClient.setPrivacyGranted(true);
    }
}
