package com.dortefen.certify.aliface;

/**
 * 阿里云人脸认证的结果：code 与说明
 */
public interface AliFaceCallBack {

    void aliFaceVerify(int code, String reason);
}
