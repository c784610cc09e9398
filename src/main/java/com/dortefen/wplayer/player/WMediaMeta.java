package com.dortefen.wplayer.player;

import java.util.Locale;

/**
 * 播放器读到的媒体元数据：整体码率及音、视频流各自的信息
 */
public class WMediaMeta {
    public long mBitrate;
    public WStreamMeta mVideoStream;
    public WStreamMeta mAudioStream;

    @Override
    public String toString() {
        return "WMediaMeta{mBitrate=" + mBitrate + ", mVideoStream=" + mVideoStream
                + ", mAudioStream=" + mAudioStream + '}';
    }

    public static class WStreamMeta {
        public String mCodecName;
        public long mBitrate;
        public int mWidth;
        public int mHeight;
        public int mFpsNum;
        public int mFpsDen;
        public int mSampleRate;

        public String getCodecShortNameInline() {
            return mCodecName == null || mCodecName.isEmpty() ? "N/A" : mCodecName;
        }

        /**
         * 例如 1500000 为 "1500 kb/s"，不足 1000 时为 "800 bit/s"，未知为 "N/A"
         */
        public String getBitrateInline() {
            if (mBitrate <= 0) {
                return "N/A";
            } else if (mBitrate < 1000) {
                return String.format(Locale.US, "%d bit/s", mBitrate);
            }
            return String.format(Locale.US, "%d kb/s", mBitrate / 1000);
        }

        public String getResolutionInline() {
            if (mWidth <= 0 || mHeight <= 0) {
                return "N/A";
            }
            return mWidth + " x " + mHeight;
        }

        public String getSampleRateInline() {
            if (mSampleRate <= 0) {
                return "N/A";
            }
            return String.format(Locale.US, "%d Hz", mSampleRate);
        }

        @Override
        public String toString() {
            return "WStreamMeta{" + getCodecShortNameInline() + ", " + getBitrateInline() + ", "
                    + getResolutionInline() + ", " + getSampleRateInline() + '}';
        }
    }
}
