/*
 * Reads the technical properties of a local video file into a VideoComposite and offers small
 * helpers for report values. resolverVideo gets resolution, duration and rotation from
 * MediaMetadataRetriever, then walks the MediaExtractor tracks for codec, bitrate, frame rate and
 * audio sample rate, and releases both objects before it returns. getVideoFps does a lighter pass
 * over the tracks for the frame rate alone, falling back to 24. The MIME and orientation helpers
 * turn raw values into short labels and an angle from 0 to 359. getBlockCountOneSeconds keeps only
 * the per-second stall counts within a limit derived from the frame rate.
 */
package com.zenvelor.report;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.report.bean.VideoComposite;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ReportUtils {

    private static final String TAG = "ReportUtils";

    /**
     * Subtracted from the frame rate to get the per-second stall limit in getBlockCountOneSeconds;
     * e.g. 30 fps allows at most 26 stalls in a second.
     */
    private static final int THRESHOLD_FPS = 4;

    /**
     * 解析视频的分辨率、时长、方向、编码及码率信息
     */
    public static VideoComposite resolverVideo(String videoPath) {
        // A null or empty path, or a path with no file behind it, yields null, so callers must
        // check the result.
        if (TextUtils.isEmpty(videoPath)) {
            Log.e(TAG, "resolverVideo: 文件路径为空");
            return null;
        }
        File mFile = new File(videoPath);
        if (!mFile.exists()) {
            Log.e(TAG, "resolverVideo: 文件不存在");
            return null;
        }
        // Records whether the video track reported its own bit rate; if not, the video bitrate is
        // derived from the container total after the track loop.
        Boolean has_bitrate = false;
        VideoComposite videoComposite = new VideoComposite();
        videoComposite.url = videoPath;
        MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
        try {
            mRetriever.setDataSource(videoPath);
            // Integer.valueOf throws when a metadata key is missing and extractMetadata returns
            // null; the catch below turns that into a null result.
            int width = Integer.valueOf(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.valueOf(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            long duration = Long.valueOf(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int orient = Integer.valueOf(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            videoComposite.resolution = width + "*" + height;
            // Duration arrives in milliseconds and is stored as seconds, e.g. 12345 ms becomes
            // 12.345.
            videoComposite.duration = (float)duration / 1000;
            videoComposite.orient = getInterpretOrient(orient);
        } catch (Exception e1) {
            Log.e("ReportUtils ", "MediaMetadataRetriever出现异常: " + e1.getMessage());
            // The retriever is released here because this early return never reaches the finally
            // block further down.
            try { mRetriever.release(); } catch (java.io.IOException e2) { Log.e("ReportUtils ", "release: " + e2); }
            Log.e("ReportUtils ", "释放完Retriever后return");
            return null;
        }

        MediaExtractor mMediaExtractor = new MediaExtractor();
        try {
            mMediaExtractor.setDataSource(videoPath);

            // Every track is checked, so if a file has several video or audio tracks, the later
            // ones overwrite the values taken from earlier ones.
            for (int i = 0; i < mMediaExtractor.getTrackCount(); i++) {

                MediaFormat mediaFormat = mMediaExtractor.getTrackFormat(i);

                if (mediaFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")) {

                    // 选中视频轨道
                    mMediaExtractor.selectTrack(i);

                    if (mediaFormat.containsKey(MediaFormat.KEY_MIME)){
                        videoComposite.video_mine = getInterpretVideoMime(mediaFormat.getString(MediaFormat.KEY_MIME));
                    }

                    if (mediaFormat.containsKey(MediaFormat.KEY_BIT_RATE)){
                        has_bitrate = true;
                        videoComposite.video_bitrate = mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE);
                    }

                    if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)){
                        videoComposite.fps = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                    }
                } else if (mediaFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {

                    // 选中音频轨道
                    mMediaExtractor.selectTrack(i);

                    if (mediaFormat.containsKey(MediaFormat.KEY_MIME)){
                        videoComposite.audio_mine = getInterpretAudioMime(mediaFormat.getString(MediaFormat.KEY_MIME));
                    }

                    if (mediaFormat.containsKey(MediaFormat.KEY_BIT_RATE)){
                        videoComposite.audio_bitrate = mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE);
                    }

                    if (mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)){
                        videoComposite.audio_simple_rate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    }
                }
            }
            // 视频轨道没有比特率时，用总比特率减去音频比特率
            if (!has_bitrate) {
                // Total bitrate minus audio bitrate, e.g. 2,128,000 total and 128,000 audio gives
                // 2,000,000. The retriever is still open here because it is only released in the
                // finally block.
                videoComposite.video_bitrate = Integer.valueOf(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)) - videoComposite.audio_bitrate;
            }

            return videoComposite;
        } catch (Exception e) {
            Log.e("ReportUtils ", "MediaExtractor出现异常: "+ e.getMessage());
            return null;
        } finally {
            // Runs on both the success return and the exception return, so both native objects are
            // freed either way.
            mMediaExtractor.release();
            try { mRetriever.release(); } catch (java.io.IOException e2) { Log.e("ReportUtils ", "release: " + e2); }
        }
    }

    /**
     * 获取视频帧率
     */
    public static int getVideoFps(String videoPath) {
        // 24 is returned when the path is null, when no video track exists, or when the track has
        // no frame-rate key.
        int framerate = 24;
        if (videoPath == null) {
            return framerate;
        }

        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Of several video tracks, the last one that has a frame rate sets the result.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat mediaFormat = extractor.getTrackFormat(i);
            if (mediaFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")) {

                // 选中视频轨道
                extractor.selectTrack(i);

                if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    framerate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
            }
        }
        extractor.release();
        return framerate;
    }

    /**
     * 将视频类型转化为 h264, h265, vp8, vp9
     */
    public static String getInterpretVideoMime(String video_mine) {
        // Null gives a fixed placeholder message rather than null, so the report field is never
        // empty.
        if (video_mine == null)
            return "没有获取到video_mime";
        // MIME types not listed pass through unchanged, e.g. "video/mp4v-es" stays as it is.
        switch (video_mine) {
            case "video/avc":
                video_mine = "h264";
                break;
            case "video/hevc":
                video_mine = "h265";
                break;
            case "video/x-vnd.on2.vp8":
                video_mine = "vp8";
                break;
            case "video/x-vnd.on2.vp9":
                video_mine = "vp9";
                break;
        }
        return video_mine;
    }

    /**
     * Only AAC's "audio/mp4a-latm" is shortened to "aac"; other types are returned unchanged, and
     * null gives a placeholder message.
     */
    public static String getInterpretAudioMime(String audio_mine) {
        if (audio_mine == null)
            return "没有获取到audio_mime";
        switch (audio_mine) {
            case "audio/mp4a-latm":
                audio_mine = "aac";
                break;
        }
        return audio_mine;
    }

    /**
     * 将返回值为-180->180的数转化为0->360
     */
    public static int getInterpretOrient(int orient) {
        // Adding 360 before the modulo keeps negative angles positive: -90 becomes 270, 90 stays
        // 90, and -180 becomes 180.
        return (orient + 360) % 360;
    }

    /**
     * 根据视频的时长与帧率过滤掉超出允许堵帧数的秒数据
     */
    public static HashMap<Integer, Integer> getBlockCountOneSeconds(HashMap<Integer, Integer> video_block_count_one_seconds, int fps, float durations) {
        if (video_block_count_one_seconds == null)
            return null;

        // The cast truncates to whole seconds and adds one, so 12.4 s gives 13, the key of the
        // final, partial second.
        int maxSecondKey = (int) (durations * 1000 / 1000) + 1;
        // Kept entries go into a new map, so the caller's map is left untouched.
        HashMap<Integer, Integer> newVideo_block_count_one_seconds = new HashMap<>();
        Iterator<Map.Entry<Integer, Integer>> iterator = video_block_count_one_seconds.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> blockCount = iterator.next();
            // At 4 fps or below the limit is zero or negative, so only counts at or below it
            // survive.
            int threshold = fps - THRESHOLD_FPS;
            if (blockCount.getKey() == maxSecondKey) {
                // 最后一秒的
                threshold = (int) (threshold * (durations * 1000 % 1000 / 1000));
            }
            // Entries whose count exceeds the limit are dropped; counts equal to the limit are
            // kept.
            if (blockCount.getValue() <= threshold) {
                newVideo_block_count_one_seconds.put(blockCount.getKey(), blockCount.getValue());
            }
        }
        return newVideo_block_count_one_seconds;
    }
}
