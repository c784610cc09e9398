package com.dortefen.loginsdk.thirdapi.bioauth;

/**
 * 生物指纹模块共用的值：服务地址由 {@link BioAuth#inject} 注入
 */
public class BiometricConstants {

    public static IBioAuthGetterBridge getter;
}
