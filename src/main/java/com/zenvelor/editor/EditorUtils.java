package com.zenvelor.editor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.zenvelor.core.util.LogUtils;

/**
 * 编辑前的视频检查：解码器是否支持该视频编码、关键帧间隔，以及各短边档位的转码模版。
 */
public class EditorUtils {
    private static final String TAG = "EditorUtils";

    /** 编辑器能解码的视频编码 */
    private static final String[] SUPPORTED_MIMES = {
            MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_VIDEO_HEVC, MediaFormat.MIMETYPE_VIDEO_MPEG4};

    /** 短边档位 480、720、1080 的默认码率 */
    private static final int[][] BITRATE_TEMPLATES = {{480, 1200000}, {720, 2100000}, {1080, 4000000}};

    /**
     * 视频轨的编码在支持之列时返回true；读不到文件或没有视频轨时返回false
     */
    public static boolean isSupportCodec(String videoPath) {
        MediaFormat format = videoFormat(videoPath);
        if (format == null) {
            return false;
        }
        String mime = format.getString(MediaFormat.KEY_MIME);
        for (String supported : SUPPORTED_MIMES) {
            if (supported.equals(mime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关键帧间隔（毫秒）：视频轨前两个关键帧之间的时间，只有一个关键帧时为视频时长；读不到时为-1
     */
    public static int getVideokeyInterval(String videoPath) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoPath);
            int track = videoTrack(extractor);
            if (track < 0) {
                return -1;
            }
            extractor.selectTrack(track);
            long firstKey = -1;
            long lastTime = 0;
            do {
                long time = extractor.getSampleTime();
                if (time < 0) {
                    break;
                }
                lastTime = time;
                if ((extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                    if (firstKey < 0) {
                        firstKey = time;
                    } else {
                        return (int) ((time - firstKey) / 1000);
                    }
                }
            } while (extractor.advance());
            return firstKey < 0 ? -1 : (int) ((lastTime - firstKey) / 1000);
        } catch (Exception e) {
            LogUtils.e(TAG, "getVideokeyInterval: " + e.getMessage());
            return -1;
        } finally {
            extractor.release();
        }
    }

    /**
     * 短边档位的默认码率：取不小于该短边的最低档位，超过最高档位时取最高档
     */
    public static int getBitrateTemplate(int rangeResolution) {
        for (int[] template : BITRATE_TEMPLATES) {
            if (rangeResolution <= template[0]) {
                return template[1];
            }
        }
        return BITRATE_TEMPLATES[BITRATE_TEMPLATES.length - 1][1];
    }

    public static ExportParTemplate getExportParTemplate(int rangeResolution) {
        return new ExportParTemplate.Builder().setRangeResolution(rangeResolution)
                .setBitRate(getBitrateTemplate(rangeResolution)).build();
    }

    private static MediaFormat videoFormat(String videoPath) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoPath);
            int track = videoTrack(extractor);
            return track < 0 ? null : extractor.getTrackFormat(track);
        } catch (Exception e) {
            LogUtils.e(TAG, "videoFormat: " + e.getMessage());
            return null;
        } finally {
            extractor.release();
        }
    }

    private static int videoTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                return i;
            }
        }
        return -1;
    }
}
