package com.zenvelor.beautycore.constant;

/**
 * 美颜模块的常量
 */
public class BeautyConstants {

    /**
     * 可调用的功能句柄
     */
    public enum FunctionsConstants {
        ITEM_FACE_BEAUTY,
        ITEM_GESTURE_RECOGNITION
    }

    /**
     * 人脸关键点的来源
     */
    public enum FaceLandmarkConstants {
        USE_SELF
    }
}
