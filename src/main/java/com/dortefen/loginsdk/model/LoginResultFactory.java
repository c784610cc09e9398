package com.dortefen.loginsdk.model;

import com.dortefen.loginsdk.external.Request;

/**
 * 同 {@link LoginSDKBeanParser#getLoginSDKBean(PassportCommonBean, Request)}
 */
public class LoginResultFactory {

    public static LoginSDKBean create(PassportCommonBean bean, Request request) {
        return LoginSDKBeanParser.getLoginSDKBean(bean, request);
    }
}
