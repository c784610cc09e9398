package com.zenvelor.editor;

/**
 * 转码模版：短边上限（rangeResolution）与码率上限（bitRate，0 表示未设，由 EditorUtils 的模版补上）。
 * 源视频的短边和码率都不超过模版时不需要转码。
 */
public class ExportParTemplate {
    private int rangeResolution;
    private int bitRate;

    public int getRangeResolution() {
        return rangeResolution;
    }

    public int getBitRate() {
        return bitRate;
    }

    public static class Builder {
        private final ExportParTemplate template = new ExportParTemplate();

        public Builder setRangeResolution(int rangeResolution) {
            template.rangeResolution = rangeResolution;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            template.bitRate = bitRate;
            return this;
        }

        public ExportParTemplate build() {
            return template;
        }
    }
}
