package com.zenvelor.core.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * 编码器的输出去向（混流器或推流）：先为音视频各加一条轨道，再按轨道写入编码后的数据
 */
public interface IEncoderCallBack {

    int addTrack(boolean isVideo, MediaFormat mediaFormat);

    void writeSampleData(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);

    void onRecordError(int errorCode, String errorMsg);

    void onDisconnect();

    void onReconnect(String msg);
}
