package com.zenvelor.softcodec.codec;

/**
 * One raw frame passed to or from the soft codec: a YUV/RGBA picture or a PCM block, with its
 * timestamp in microseconds, rotation and mirroring.
 */
public class CodecFrame {
    public byte[] data;
    public long timestamp;
    public int degree;
    public boolean flip;
    public boolean isAudio;
}
