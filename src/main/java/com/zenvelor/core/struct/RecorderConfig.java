/*
 * Holds the audio and video encoding settings for a recording as public mutable fields, along with
 * default constants and lists of option values. Instances come only from the static factories,
 * because the constructor is private. createH264Config fills every field except videoQuality,
 * which stays 0, and the other two factories build on it. Callers may change the returned fields
 * before passing the object on.
 */
package com.zenvelor.core.struct;

/**
 * 视频录制相关配置
 */
public class RecorderConfig {

    public static final int CONFIG_TYPE_H264 = 1;
    public static final int DEFAULT_TARGET_VIDEO_WIDTH = 360;
    public static final int DEFAULT_TARGET_VIDEO_HEIGHT = 360;
    public static final int LONG_VIDEO_WIDTH = 360;
    public static final int LONG_VIDEO_HEIGHT = 360;
    public static final String DEFAULT_CONTAINER_FORMAT = "mp4";
    public static final String h264_CONTAINER_FORMAT = "h264";
    public static int[] SAMPLE_RATE_LIST = {44100, 48000, 22050, 16000, 11025,
            8000};
    public static int[] SAMPLE_BUFFER_SIZE_EX = {980, 1024, 2048};
    public static short[] SAMPLE_FROMAT_LIST = {2, 3};
    public static short[] SAMPLE_CHANNEL_LIST = {12, 16};
    public static final int DEFAULT_FRAME_RATE = 24;
    public static final int DEFAULT_VIDEO_BITRATE = 1200000;
    public static final int VIDEO_BITRATE_HIGH = 1200000;
    public static final int DEFAULT_AUDIO_SAMPLE_RATE = 44100;
    public static final int DEFAULT_AUDIO_CHANNEL_TYPE = 12;
    public static final int DEFAULT_AUDIO_CHANNELS = 2;

    /**
     * Sample-format codes in ffmpeg's AVSampleFormat order, from -1 for none up to 9. The
     * audioSampleFormat field holds one of these codes.
     */
    public static final int AV_SAMPLE_FMT_NONE = -1;
    public static final int AV_SAMPLE_FMT_U8 = 0; ///< unsigned 8 bits
    public static final int AV_SAMPLE_FMT_S16 = 1; ///< signed 16 bits
    public static final int AV_SAMPLE_FMT_S32 = 2; ///< signed 32 bits
    public static final int AV_SAMPLE_FMT_FLT = 3; ///< float
    public static final int AV_SAMPLE_FMT_DBL = 4; ///< double
    public static final int AV_SAMPLE_FMT_U8P = 5; ///< unsigned 8 bits, planar
    public static final int AV_SAMPLE_FMT_S16P = 6; ///< signed 16 bits, planar
    public static final int AV_SAMPLE_FMT_S32P = 7; ///< signed 32 bits, planar
    public static final int AV_SAMPLE_FMT_FLTP = 8; ///< float, planar
    public static final int AV_SAMPLE_FMT_DBLP = 9; ///< double, planar
    /**
     * The default is the AV_SAMPLE_FMT_S32 code, 2, which createH264Config stores in
     * audioSampleFormat.
     */
    public static final int DEFAULT_AUDIO_SAMPLE_FORMAT = AV_SAMPLE_FMT_S32;

    public static final int DEFAULT_AUDIO_BUFFER_SIZE = 1024;

    /**
     * ffmpeg container format
     */
    public String format;
    public int audioSampleRateInHz;
    public int audioCodec;
    public int audioChannels;
    public int audioChannelType;
    public int audioBitrate;
    public int audioSampleFormat; // AV_SAMPLE_FMT_* value

    public int audioBufferSize; // audio input buffer size

    public int frameRate;
    public int videoBitrate;
    public int videoQuality;
    public int videoCodec;

    public int targetWidth;
    public int targetHeight;

    /**
     * Starts from createH264Config and only replaces videoBitrate with VIDEO_BITRATE_HIGH. Every
     * other field keeps its H.264 default.
     */
    public static RecorderConfig createH264HighConfig() {
        RecorderConfig config = createH264Config();
        config.videoBitrate = VIDEO_BITRATE_HIGH;
        return config;
    }

    /**
     * Every type value, including CONFIG_TYPE_H264 and any unknown value, yields a fresh
     * createH264Config result, so an unrecognised type never fails.
     */
    public static RecorderConfig createRecorderConfig(final int type) {
        switch (type) {
            case CONFIG_TYPE_H264:
                return createH264Config();
            default:
                return createH264Config();
        }
    }

    /**
     * Each call builds a new instance, so changing one returned config never affects another.
     * Audio comes out as 44100 Hz, 2 channels, 64000 bit/s and a 1024 buffer size. Video comes out
     * as 24 fps and 1200000 bit/s at 360 by 360.
     */
    public static RecorderConfig createH264Config() {
        RecorderConfig config = new RecorderConfig();

        config.format = DEFAULT_CONTAINER_FORMAT;
        config.audioSampleRateInHz = DEFAULT_AUDIO_SAMPLE_RATE;
        config.audioCodec = 86018; // CODEC_ID_AAC
        config.audioChannels = DEFAULT_AUDIO_CHANNELS;
        config.audioChannelType = DEFAULT_AUDIO_CHANNEL_TYPE;
        config.audioBitrate = 64000;
        config.audioSampleFormat = DEFAULT_AUDIO_SAMPLE_FORMAT;
        config.audioBufferSize = DEFAULT_AUDIO_BUFFER_SIZE;

        config.frameRate = DEFAULT_FRAME_RATE;
        config.videoBitrate = DEFAULT_VIDEO_BITRATE;
        config.videoCodec = 27; // CODEC_ID_H264

        config.targetWidth = DEFAULT_TARGET_VIDEO_WIDTH;
        config.targetHeight = DEFAULT_TARGET_VIDEO_HEIGHT;

        return config;
    }

    /**
     * Keeps construction inside this class, so callers must use one of the factory methods.
     */
    private RecorderConfig() {
    }
}
