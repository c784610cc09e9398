/*
 * Holds the player name, the decoder names and the parsed media metadata for one playback. It
 * derives frame rate, bitrate and video dimensions from the metadata's video stream. When the
 * metadata or the video stream is absent, each getter logs an error and returns a sentinel, -1 or
 * 0 for bitrate, so callers must check for these values.
 */
package com.dortefen.wplayer.player;

import android.util.Log;

public class MediaInfo {
    private static final String TAG = "MediaInfo";

    public String mMediaPlayerName;

    public String mVideoDecoder;
    public String mVideoDecoderImpl;
    public String mAudioDecoder;
    public String mAudioDecoderImpl;

    public WMediaMeta mMeta;


    /**
     * Divides numerator by denominator in floating point, so 30000/1001 gives about 29.97. A
     * denominator of zero or less returns -1 instead of dividing.
     */
    public float getFps() {
        if(mMeta == null) {
            float fps = -1.0f;
            Log.e(TAG, "getFps, mMeta == null, return:" + fps);
            return fps;
        }

        WMediaMeta.WStreamMeta wStreamMeta = mMeta.mVideoStream;
        if (wStreamMeta == null) {
            float fps = -1.0f;
            Log.e(TAG, "getFps, wStreamMeta == null, return:" + fps);
            return fps;
        }

        int fpsNum = wStreamMeta.mFpsNum;
        int fpsDen = wStreamMeta.mFpsDen;
        if (fpsDen <= 0) {
            float fps = -1.0f;
            Log.e(TAG, "getFps, fpsDen <= 0, return:" + fps);
            return fps;
        }
        return (float) fpsNum / fpsDen;
    }

    /**
     * Returns the video stream's mBitrate widened to long. Without a video stream the result stays
     * 0, the same value returned when there is no metadata.
     */
    public long getBitrate() {
        if(mMeta == null) {
            long bitrate = 0;
            Log.e(TAG, "getBitrate, mMeta == null, return:" + bitrate);
            return bitrate;
        }

        long bitrate = 0;
        WMediaMeta.WStreamMeta videoStreamMeta = mMeta.mVideoStream;
        WMediaMeta.WStreamMeta audioStreamMeta = mMeta.mAudioStream;

        if (videoStreamMeta != null) {
            bitrate += videoStreamMeta.mBitrate;
        }else{
            Log.e(TAG, "getBitrate, videoStreamMeta == null.");
        }
        return bitrate;
    }


    /**
     * Returns mWidth as stored, so a zero width in the stream meta comes back as 0 rather than -1.
     */
    public int getWidth() {
        if(mMeta == null) {
            int width = -1;
            Log.e(TAG, "getWidth, mMeta == null, return:" + width);
            return width;
        }

        WMediaMeta.WStreamMeta videoStreamMeta = mMeta.mVideoStream;
        if (videoStreamMeta == null) {
            int width = -1;
            Log.e(TAG, "getWidth, videoStreamMeta == null, return:" + width);
            return width;
        }
        int width = videoStreamMeta.mWidth;
        return width;
    }

    /**
     * Like getWidth, this passes mHeight through unchanged once the meta and video stream are
     * present.
     */
    public int getHeight() {
        if(mMeta == null) {
            int height = -1;
            Log.e(TAG, "getHeight, mMeta == null, return:" + height);
            return height;
        }

        WMediaMeta.WStreamMeta videoStreamMeta = mMeta.mVideoStream;
        if (videoStreamMeta == null) {
            int height = -1;
            Log.e(TAG, "getHeight, videoStreamMeta == nul, return:" + height);
            return height;
        }
        int height = videoStreamMeta.mHeight;
        return height;
    }

    /**
     * mMeta is printed through its own toString, or as "null" when it is absent.
     */
    @Override
    public String toString() {
        return "MediaInfo{" +
                "mMediaPlayerName='" + mMediaPlayerName + '\'' +
                ", mVideoDecoder='" + mVideoDecoder + '\'' +
                ", mVideoDecoderImpl='" + mVideoDecoderImpl + '\'' +
                ", mAudioDecoder='" + mAudioDecoder + '\'' +
                ", mAudioDecoderImpl='" + mAudioDecoderImpl + '\'' +
                ", mMeta=" + mMeta +
                '}';
    }
}
