package com.dortefen.certify.logic.face;

/**
 * 人脸 sdk 一次识别的结果：code 为 0 表示通过
 */
public interface FaceCallerListener {

    void onResult(int code, String msg);
}
