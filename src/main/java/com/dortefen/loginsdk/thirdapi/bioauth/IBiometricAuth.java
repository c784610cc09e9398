package com.dortefen.loginsdk.thirdapi.bioauth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Provided by the host through BioAuth.inject. BioAuth calls it only when an instance has been
 * set.
 */
public interface IBiometricAuth {

    /**
     * 初始化生物识别模块
     *
     * @param requestSupport 是否请求支持信息
     * @param callback       初始化结果回调
     */
    void init(boolean requestSupport, InitCallback callback);

    /**
     * 查询指定生物类型的可用状态
     *
     * @param bioType 要识别的生物类型
     */
    int isReady(
            int bioType);

    /**
     * 开启生物识别
     *
     * @param beSigned 待注册签名
     */
    void open(@Type int type, @Kind int kind, String beSigned,
              IBioRequestListener listener, IBiometricAuthStateListener authStateListener);

    /**
     * SOURCE retention keeps this for compile-time checks only; it is gone at runtime and declares
     * no allowed values here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Kind {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }


    /**
     * 生物识别校验
     *
     * @param beSigned  待签名消息。
     * @param signature 用私钥签名的待签名消息。
     */
    void verify(@Type int type, @Kind int kind, String beSigned, String signature,
                IBioRequestListener listener, IBiometricAuthStateListener authStateListener);

    /**
     * 终止所有生物识别任务
     */
    void tryStopAllBiometricTask();

    /**
     * 取消当前的生物识别流程
     */
    void cancelCurrentBiometricTask();

    /**
     * 将持有的所有密钥进行清空
     */
    void clearAllKey();

    /**
     * 将指定场景下的密钥进行清空
     *
     * @param bizScene 场景
     */
    boolean removeAuthKeyByScene(int bizScene);
}
