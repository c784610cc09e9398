package com.dortefen.loginsdk.thirdapi;

import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.model.LoginSDKBean;

/**
 * 登录页上的三方登录入口：以 request（operate 11 微信、24 QQ、25 微博）拉起无界面的三方登录页，
 * 登录结果（成功、失败或取消）交给 callback 一次
 */
public final class ThirdManager {

    private static final ThirdManager INSTANCE = new ThirdManager();

    private ThirdManager() {
    }

    public static ThirdManager getInstance() {
        return INSTANCE;
    }

    public void handleThirdRequest(Request request, final IThirdLoginCallback callback) {
        if (callback != null) {
            LoginClient.register(new SimpleLoginCallback() {
                @Override
                public void onLoginFinished(boolean success, String msg, LoginSDKBean bean) {
                    LoginClient.unregister(this);
                    callback.onFinish(success, msg);
                }
            });
        }
        LoginClient.launch(LoginSettings.appContext, request);
    }
}
