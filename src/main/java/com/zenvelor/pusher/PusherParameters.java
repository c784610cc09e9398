/*
 * Holds push settings: video size, frame rate and bit rate, retry count and interval, input pixel
 * format, audio source and the effect switches. Instances come only from Builder, which starts
 * every field at its DEFAULT_ constant, lets callers override values through chained setters and
 * copies them over in build(). build() also settles the pixel format so it always ends up as 43 or
 * COLOR_FormatYUV420SemiPlanar. After building, only the adaptive-bitrate flag can still be
 * changed.
 */
package com.zenvelor.pusher;

import android.media.MediaCodecInfo;
import android.media.MediaRecorder;

public class PusherParameters {

    public static final boolean DEFAULT_USE_EFFECT = false;
    public static final boolean DEFAULT_USE_AUDIO_EFFECT = true;
    public static final boolean DEFAULT_USE_ADAPTIVE_BITRATE = false;
    public static final int DEFAULT_WIDTH = 360;
    public static final int DEFAULT_HEIGHT = 640;
    public static final int DEFAULT_FRAME_RATE = 15;
    /**
     * Evaluates to 800,000.
     */
    public static final int DEFAULT_BIT_RATE = 800 * 1000;
    public static final int DEFAULT_RETRY_COUNT = 5;
    public static final int DEFAULT_RETRY_INTERVAL = 3;
    /**
     * Also the fallback build() uses for any pixel format it does not accept.
     */
    public static final int DEFAULT_INPUT_PIXEL_FORMAT = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    public static final int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;


    /**
     * Set only by Builder.build() and, for useAdaptiveBitrate, by its setter; none of these values
     * is range-checked.
     */
    private int width;
    private int height;
    private int frameRate;
    private int bitRate;
    private int retryCount;
    private int retryInterval;

    private int inputPixelFormat;

    /**
     * The video effect defaults to off and the audio effect to on.
     */
    private boolean useEffect;
    private boolean useAudioEffect;
    private boolean useAdaptiveBitrate;
    private int audioSource;

    /**
     * @return 视频比特率
     */
    public int getBitRate() {
        return bitRate;
    }

    /**
     * @return 视频帧率
     */
    public int getFrameRate() {
        return frameRate;
    }

    /**
     * @return 视频高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return 输入像素格式
     * @deprecated 此接口已经废弃
     */
    @Deprecated
    public int getInputPixelFormat() {
        return inputPixelFormat;
    }

    /**
     * @return 最大重试次数
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * @return 重试间隔
     */
    public int getRetryInterval() {
        return retryInterval;
    }

    /**
     * @return 视频宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return 是否开启自适应比特率
     */
    public boolean isUseAdaptiveBitrate() {
        return useAdaptiveBitrate;
    }

    /**
     * @return 是否使用音频滤镜
     */
    public boolean isUseAudioEffect() {
        return useAudioEffect;
    }

    /**
     * @return 是否使用视频滤镜
     */
    public boolean isUseEffect() {
        return this.useEffect;
    }

    /**
     * @param useAdaptiveBitrate 是否使用自适应比特率
     */
    public void setUseAdaptiveBitrate(boolean useAdaptiveBitrate) {
        this.useAdaptiveBitrate = useAdaptiveBitrate;
    }

    /**
     * @return 引擎使用的AudioSource
     */
    public int getAudioSource() {
        return audioSource;
    }

    /**
     * Private so that Builder.build() is the only way to get an instance.
     */
    private PusherParameters() {
    }

    /**
     * Starts each value at its DEFAULT_ constant; setters return this so calls can chain, and
     * build() may be called more than once.
     */
    public static class Builder {
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        private int frameRate = DEFAULT_FRAME_RATE;
        private int bitRate = DEFAULT_BIT_RATE;
        private int retryCount = DEFAULT_RETRY_COUNT;
        private int retryInterval = DEFAULT_RETRY_INTERVAL;
        private int inputPixelFormat = DEFAULT_INPUT_PIXEL_FORMAT;
        private int audioSource = DEFAULT_AUDIO_SOURCE;

        private boolean useEffect = DEFAULT_USE_EFFECT;
        private boolean useAudioEffect = DEFAULT_USE_AUDIO_EFFECT;
        private boolean useAdaptiveBitrate = DEFAULT_USE_ADAPTIVE_BITRATE;

        /**
         * Copies each value into a new instance, so later changes to this Builder do not affect
         * instances already built.
         */
        public PusherParameters build() {
            PusherParameters pusherParameters = new PusherParameters();
            pusherParameters.width = width;
            pusherParameters.height = height;
            pusherParameters.frameRate = frameRate;
            pusherParameters.bitRate = bitRate;
            pusherParameters.useEffect = useEffect;
            pusherParameters.retryCount = retryCount;
            pusherParameters.retryInterval = retryInterval;
            pusherParameters.useAdaptiveBitrate = useAdaptiveBitrate;

            // Turning on the video effect forces pixel format 43 regardless of
            // setInputPixelFormat. This overwrites the builder's own field, so later build() calls
            // keep 43 even if setUseEffect(false) follows.
            if (useEffect) {
                inputPixelFormat = 43;
            }
            // Any other value falls back to the default: setInputPixelFormat(19) with the effect
            // off yields COLOR_FormatYUV420SemiPlanar.
            if (inputPixelFormat != 43 &&
                    inputPixelFormat != MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                inputPixelFormat = DEFAULT_INPUT_PIXEL_FORMAT;
            }
            pusherParameters.inputPixelFormat = inputPixelFormat;
            pusherParameters.audioSource = audioSource;
            pusherParameters.useAudioEffect = useAudioEffect;

            return pusherParameters;
        }

        /**
         * @param audioSource 传递给底层引擎的AudioSource
         *
         *                    默认值为{@link PusherParameters#DEFAULT_AUDIO_SOURCE}
         * @return Builder
         */
        public Builder setAudioSource(int audioSource) {
            // Passed through unchecked; defaults to MediaRecorder.AudioSource.MIC.
            this.audioSource = audioSource;
            return this;
        }

        /**
         * @param bitRate 视频比特率
         *
         *                默认值{@link PusherParameters#DEFAULT_BIT_RATE}
         * @return Builder
         */
        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        /**
         * @param frameRate 视频帧率
         *
         *                  默认值{@link PusherParameters#DEFAULT_FRAME_RATE}
         * @return Builder
         */
        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        /**
         * @param height 视频高度
         *
         *               默认值{@link PusherParameters#DEFAULT_HEIGHT}
         * @return Builder
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * @param inputPixelFormat 输入像素格式
         *
         *                         可选参数：{@link MediaCodecInfo.CodecCapabilities#COLOR_FormatYUV420SemiPlanar},43
         *                         默认值：{@link PusherParameters#DEFAULT_INPUT_PIXEL_FORMAT}
         * @return Builder
         * @deprecated 此接口已废弃
         */
        @Deprecated
        public Builder setInputPixelFormat(int inputPixelFormat) {
            // Only 43 and COLOR_FormatYUV420SemiPlanar survive build(); any other value is
            // replaced there, and setUseEffect(true) overrides this value entirely.
            this.inputPixelFormat = inputPixelFormat;
            return this;
        }

        /**
         * @param retryCount 最大重试次数
         *
         *                   默认值{@link PusherParameters#DEFAULT_RETRY_COUNT}
         * @return Builder
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * @param retryInterval 重试间隔
         *
         *                      默认值{@link PusherParameters#DEFAULT_RETRY_INTERVAL}
         * @return Builder
         */
        public Builder setRetryInterval(int retryInterval) {
            this.retryInterval = retryInterval;
            return this;
        }

        /**
         * @param useAdaptiveBitrate 是否开启自适应比特率
         *
         *                           默认值{@link PusherParameters#DEFAULT_USE_ADAPTIVE_BITRATE}
         * @return Builder
         */
        public Builder setUseAdaptiveBitrate(boolean useAdaptiveBitrate) {
            this.useAdaptiveBitrate = useAdaptiveBitrate;
            return this;
        }

        /**
         * @param useAudioEffect 是否开启音频滤镜
         *
         *                       默认值{@link PusherParameters#DEFAULT_USE_AUDIO_EFFECT}
         * @return Builder
         */
        public Builder setUseAudioEffect(boolean useAudioEffect) {
            this.useAudioEffect = useAudioEffect;
            return this;
        }

        /**
         * @param useEffect 是否开启视频滤镜
         *
         *                  默认值{@link PusherParameters#DEFAULT_USE_EFFECT}
         * @return Builder
         * @deprecated 此接口已废弃
         */
        @Deprecated
        public Builder setUseEffect(boolean useEffect) {
            // When true, build() replaces the pixel format with 43.
            this.useEffect = useEffect;
            return this;
        }

        /**
         * @param width 视频宽度
         *
         *              默认值{@link PusherParameters#DEFAULT_WIDTH}
         * @return Builder
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
