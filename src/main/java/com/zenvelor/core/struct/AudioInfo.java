package com.zenvelor.core.struct;

/**
 * 一路音频的格式：所属 stage、采样率、声道、采样位数、AudioFormat 编码与缓冲大小
 */
public class AudioInfo {
    public String stageId;
    public int sampleRate;
    public int audioChannels;
    public int audioChannelType;
    public int audioSampleBytes;
    public int audioFormat;
    public int audioBufferSize;
}
