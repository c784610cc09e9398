package com.zenvelor.softcodec.codec;

/**
 * One picture handed to the native H.264 encoder: its pixels, whether it must become a key frame,
 * and the rotation to apply.
 */
public class EncodeFrame {
    public byte[] data;
    public boolean keyFrame;
    public int rotation;

    public EncodeFrame(byte[] data, boolean keyFrame, int rotation) {
        this.data = data;
        this.keyFrame = keyFrame;
        this.rotation = rotation;
    }
}
