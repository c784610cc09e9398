package com.soldavik.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.soldavik.utils.AdUtil;
import com.soldavik.utils.LoginRegisterUtils;
import com.utils.UserUtils;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.dortefen.wbpush.Push;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;

/**
 * 登录：打开登录SDK的登录页；登录成功后记下用户，进入首页（经开屏广告）
 */
public class LoginActivity extends BaseActivity<BaseModel> {

    private final LoginCallback loginCallback = new SimpleLoginCallback() {
        @Override
        public void onLogin58Finished(boolean resultOK, String errMsg, LoginSDKBean userBean) {
            super.onLogin58Finished(resultOK, errMsg, userBean);
            if (resultOK) {
                UserUtils.setUserId(LoginActivity.this, LoginClient.getUserID(LoginActivity.this));
                UserUtils.hasValidate(LoginActivity.this);
                Push.getInstance().bindUser(UserUtils.getUserId(LoginActivity.this));
                AdUtil.adJump(LoginActivity.this);
                // 失败或取消时登录SDK的页可能仍开着（如从其子页返回），只在成功时关闭；未登录就回到本页时见 onRestart
                finish();
            }
        }
    };

    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginClient.register(loginCallback);
        LoginClient.launch(this, new Request.Builder().setOperate(Request.LOGIN).create());
    }

    /**
     * 登录SDK的页都已关闭（如在登录页按了返回键）而未登录：关闭
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isLoggedIn(this)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        LoginClient.unregister(loginCallback);
        super.onDestroy();
    }

    /**
     * 已登录：有用户、已验证、商家域下有 PPU 票据（与 JumpActivity 的判断相同）
     */
    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(UserUtils.getUserId(context)) && UserUtils.isValidate(context)
                && !TextUtils.isEmpty(LoginClient.getTicket(context, LoginRegisterUtils.BIZ_DOMAIN, "PPU"));
    }
}
