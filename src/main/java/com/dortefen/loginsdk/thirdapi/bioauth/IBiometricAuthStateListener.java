package com.dortefen.loginsdk.thirdapi.bioauth;

/**
 * 生物指纹校验过程中的状态回调，交给注入的 {@link IBiometricAuth}
 */
public interface IBiometricAuthStateListener {
}
