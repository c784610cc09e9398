/*
 * Carries the settings for a beauty renderer, read-only once built. The nested Builder collects
 * values with chainable setters, and build copies them into a new BeautyParameters that exposes
 * only getters. WBBeautyRenderer copies these values into its own fields in applyParameters. Its
 * initRenderer uses the SDK type to decide whether an engine is created.
 */
package com.zenvelor.beauty;

import com.zenvelor.beautycore.constant.BeautyConstants;

/**
 * 美颜配置参数
 */
public class BeautyParameters {

    /**
     * 美颜使用SDK类型
     */
    private int useSdkType;

    /**
     * Target size that WBBeautyRenderer passes to the engine's setTargetSize.
     */
    private int width;

    private int height;

    /**
     * 创建 EGL 上下文
     */
    private boolean createEglContext;

    /**
     * 使用人脸关键点
     */
    private BeautyConstants.FaceLandmarkConstants useSelfLandmark;

    /**
     * 需要人脸美颜
     */
    private boolean needFaceBeauty;

    /**
     * 输入纹理类型
     */
    private int inputTextureType;

    public boolean isNeedFaceBeauty() {
        return needFaceBeauty;
    }

    public boolean isCreateEGLContext() {
        return createEglContext;
    }


    public int getInputTextureType() {
        return inputTextureType;
    }

    public BeautyConstants.FaceLandmarkConstants getUseSelfLandmark() {
        return useSelfLandmark;
    }

    public int getUseSdkType() {
        return useSdkType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {

        /**
         * Defaults to 0, the only value for which WBBeautyRenderer.initRenderer creates an engine.
         */
        private int useSdkType;

        private boolean needFaceBeauty = false;

        private boolean createEglContext = false;

        /**
         * Passed to the engine under the config key landmark_type.
         */
        private BeautyConstants.FaceLandmarkConstants useSelfLandmark = BeautyConstants.FaceLandmarkConstants.USE_SELF;

        /**
         * Forwarded unchanged to the engine's setTextureType, with no range check.
         */
        private int inputTextureType = 1;

        /**
         * Defaults to 720 by 1280 unless setWidth/setHeight are called; zero or negative values
         * are not rejected.
         */
        private int width = 720;

        private int height = 1280;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setUseSdkType(int useSdkType) {
            this.useSdkType = useSdkType;
            return this;
        }

        /**
         * A null value is accepted and reaches the engine's landmark_type setting unchanged.
         */
        public Builder setUseSelfLandmark(BeautyConstants.FaceLandmarkConstants selfLandmark) {
            this.useSelfLandmark = selfLandmark;
            return this;
        }

        public Builder setNeedFaceBeauty(boolean needFaceBeauty) {
            this.needFaceBeauty = needFaceBeauty;
            return this;
        }

        public Builder createEGLContext(boolean createEglContext) {
            this.createEglContext = createEglContext;
            return this;
        }

        public Builder inputTextureType(int inputTextureType) {
            this.inputTextureType = inputTextureType;
            return this;
        }

        /**
         * Each call returns a fresh instance holding the builder's current values, so one builder
         * can produce several differing objects, and later setter calls do not affect objects
         * already built.
         */
        public BeautyParameters build() {
            BeautyParameters beautyParameters = new BeautyParameters();
            beautyParameters.needFaceBeauty = needFaceBeauty;
            beautyParameters.createEglContext = createEglContext;
            beautyParameters.inputTextureType = inputTextureType;
            beautyParameters.useSdkType = useSdkType;
            beautyParameters.width = width;
            beautyParameters.height = height;
            beautyParameters.useSelfLandmark = useSelfLandmark;
            return beautyParameters;
        }

    }
}
