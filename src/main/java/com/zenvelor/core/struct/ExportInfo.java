package com.zenvelor.core.struct;

/**
 * 导出参数：输出画面尺寸、帧率，以及音频采样率和声道
 */
public class ExportInfo {
    public int videoOutputWidth;
    public int videoOutputHeight;
    public double frameRate;
    public int sampleAudioRateInHz;
    public int audioChannels;
}
