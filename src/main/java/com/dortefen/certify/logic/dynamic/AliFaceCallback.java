package com.dortefen.certify.logic.dynamic;

/**
 * 阿里云人脸认证的结果
 */
public interface AliFaceCallback {

    void aliFaceData(int code, String msg);
}
