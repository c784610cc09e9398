package com.zenvelor.softcodec.codec;

/**
 * The soft codec's callbacks, as CodecEncoder takes them.
 */
public class VideoCodec {

    /**
     * Receives the encoder's events.
     */
    public interface EventHandler {
    }

    /**
     * Told when muxing the encoded files into an MP4 is done.
     */
    public interface MuxCallBack {
    }
}
