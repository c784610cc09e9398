package com.dortefen.loginsdk.model;

/**
 * 登录服务的返回，字段同 {@link PassportCommonBean}
 */
public class LoginResult extends PassportCommonBean {
}
