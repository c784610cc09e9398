package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.views.base.RequestLoadingView;

/**
 * 承载登录、注册页的 Activity 接收页面的结果：0 成功、1 失败、2 取消
 */
public interface LoginResultCallback {

    void onLoginResult(int what, String msg, RequestLoadingView... loadingViews);
}
