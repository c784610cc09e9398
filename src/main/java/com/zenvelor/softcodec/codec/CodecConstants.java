package com.zenvelor.softcodec.codec;

import android.media.MediaCodecInfo;

/**
 * Constants of the soft encoder: the pixel format it takes when none is set (I420).
 */
public class CodecConstants {
    public static final int YUV_FORMAT = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
}
