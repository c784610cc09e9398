package com.dortefen.loginsdk.utils;

import android.hardware.biometrics.BiometricPrompt;

/**
 * 生物特征校验的结果码：注入的生物指纹模块转交系统 BiometricPrompt 的错误码，
 * 其中“尝试次数过多”（暂时或永久锁定）时不能再用生物特征登录
 */
public final class ErrorCodeChecker {

    private ErrorCodeChecker() {
    }

    public static boolean isLockedCode(int code) {
        return code == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT
                || code == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT;
    }

    /**
     * 结果码需要换一种登录方式时为 true
     */
    public static boolean check(int code) {
        return isLockedCode(code);
    }

    /**
     * 锁定时的提示语（biometricType 1 指纹，2 人脸），其他结果码为 null
     */
    public static String getBiometricMsg(int code, int biometricType) {
        if (!isLockedCode(code)) {
            return null;
        }
        String name = biometricType == 2 ? "人脸" : "指纹";
        return code == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT
                ? name + "验证失败次数过多，请稍后再试"
                : name + "已被锁定，请先解锁手机后再试";
    }
}
