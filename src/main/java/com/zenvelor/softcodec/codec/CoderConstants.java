package com.zenvelor.softcodec.codec;

/**
 * Constants of the soft decoder and muxer: the pixel format they use, the soft encoder's own.
 */
public class CoderConstants {
    public static final int VCOLORFORMAT = CodecConstants.YUV_FORMAT;
}
