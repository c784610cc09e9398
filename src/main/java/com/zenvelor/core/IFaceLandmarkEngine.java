package com.zenvelor.core;

/**
 * 人脸关键点引擎：以 "LandmarkEngine" 注册到 EntityGeneratorProtocol，由人脸特效逐帧喂入画面并取回结果
 */
public interface IFaceLandmarkEngine {

    /**
     * 是否需要读回当前帧的 RGBA 像素交给 detectData
     */
    boolean shouldReadInputGraphic();

    /**
     * 送入一帧（RGBA，可为 null）做检测
     */
    void detectData(byte[] image, int width, int height, long timestamp);

    /**
     * 对最近一次检测到的每张人脸回调一次
     */
    void iterateFaceResult(FaceResultCallback callback);

    interface FaceResultCallback {
        void requestFaceInfo(float[] eyes, float[] left_eye_l, float[] left_eye_r, float[] mouth);
    }
}
