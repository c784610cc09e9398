package com.zenvelor.recorder;

/**
 * 录制参数：输出尺寸、帧率、码率、编码器与帧的生成器名称（EntityGeneratorProtocol 的 key）
 */
public class RecorderParameters {
    private int width = 360;
    private int height = 360;
    private int frameRate = 15;
    private int bitRate = 800000;
    private String recorder = "FFmpegRecorder";
    private String frame = "Frame";
    private boolean useEffect;
    private boolean useSoundTouch;
    private int inputPixelFormat = 21;

    private RecorderParameters() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public String getRecorder() {
        return recorder;
    }

    public String getFrame() {
        return frame;
    }

    public boolean isUseEffect() {
        return useEffect;
    }

    public boolean isUseSoundTouch() {
        return useSoundTouch;
    }

    public int getInputPixelFormat() {
        return inputPixelFormat;
    }

    public static class Builder {
        private final RecorderParameters params = new RecorderParameters();

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            params.frameRate = frameRate;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            params.bitRate = bitRate;
            return this;
        }

        public Builder setRecorder(String recorder) {
            params.recorder = recorder;
            return this;
        }

        public Builder setFrame(String frame) {
            params.frame = frame;
            return this;
        }

        public Builder setUseEffect(boolean useEffect) {
            params.useEffect = useEffect;
            return this;
        }

        public Builder setUseSoundTouch(boolean useSoundTouch) {
            params.useSoundTouch = useSoundTouch;
            return this;
        }

        public Builder setInputPixelFormat(int inputPixelFormat) {
            params.inputPixelFormat = inputPixelFormat;
            return this;
        }

        public RecorderParameters build() {
            return params;
        }
    }
}
