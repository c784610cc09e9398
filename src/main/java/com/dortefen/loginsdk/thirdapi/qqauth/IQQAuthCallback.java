package com.dortefen.loginsdk.thirdapi.qqauth;

import com.dortefen.loginsdk.model.QQAuthInfoBean;

/**
 * QQ 授权结果回调
 */
public interface IQQAuthCallback {

    void onAuthFinished(int code, String msg, QQAuthInfoBean qqAuthInfoBean);
}
