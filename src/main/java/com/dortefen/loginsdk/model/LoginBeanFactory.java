package com.dortefen.loginsdk.model;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.utils.ErrorCode;

/**
 * 回调里的 {@link LoginSDKBean}：登录成功时取当前用户信息，失败或取消时只带提示语
 */
public class LoginBeanFactory {

    public static LoginSDKBean fromLoginData(UserInfo userInfo, Request request) {
        LoginSDKBean bean = LoginSDKBeanParser.getLoginSDKBean(userInfo, request);
        if (userInfo == null) {
            bean.setCode(ErrorCode.EC_OK);
        }
        return bean;
    }

    public static LoginSDKBean createCodeErrorBean(String msg, Request request) {
        LoginSDKBean bean = LoginSDKBeanParser.getLoginSDKBean(null, request);
        bean.setCode(ErrorCode.EC_UNKNOWN);
        bean.setMsg(msg);
        return bean;
    }
}
