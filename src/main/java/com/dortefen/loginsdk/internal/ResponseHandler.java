package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.views.base.RequestLoadingView;

/**
 * 登录页处理一步操作的结果：status 0 成功、1 失败、2 取消
 */
public interface ResponseHandler {

    void onHandle(int status, String msg, RequestLoadingView... views);
}
