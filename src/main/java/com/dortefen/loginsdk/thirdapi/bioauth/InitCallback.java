package com.dortefen.loginsdk.thirdapi.bioauth;

/**
 * 生物指纹模块初始化结果回调，交给注入的 {@link IBiometricAuth}
 */
public interface InitCallback {
}
