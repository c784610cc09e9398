package com.dortefen.loginsdk.model;

import com.dortefen.loginsdk.external.Request;

/**
 * 由接口返回与请求生成交给宿主的 {@link LoginSDKBean}
 */
public class LoginSDKBeanParser {

    /**
     * bean 为 null 时只带请求的业务码；request 为 null 时业务码为 0
     */
    public static LoginSDKBean getLoginSDKBean(PassportCommonBean bean, Request request) {
        LoginSDKBean sdkBean = new LoginSDKBean();
        if (request != null) {
            sdkBean.setRequestType(request.getOperate());
        }
        if (bean != null) {
            sdkBean.setCode(bean.getCode());
            sdkBean.setMsg(bean.getMsg());
            sdkBean.setUserId(bean.getUserId());
            sdkBean.setPpu(bean.getPpu());
            if (bean instanceof UserInfo) {
                UserInfo user = (UserInfo) bean;
                sdkBean.setNickname(user.getNickname());
                sdkBean.setFace(user.getFace());
                sdkBean.setMobile(user.getMobile());
            }
        }
        return sdkBean;
    }

    public static LoginSDKBean getLoginSDKBeanAsLoginCancelled(String msg, Request request) {
        return LoginBeanFactory.createCodeErrorBean(msg, request);
    }
}
