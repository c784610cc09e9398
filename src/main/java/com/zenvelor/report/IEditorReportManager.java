package com.zenvelor.report;

import com.zenvelor.report.bean.ImageRaw;
import com.zenvelor.report.bean.VideoPreset;
import com.zenvelor.report.bean.VideoRaw;
import com.zenvelor.report.bean.VideoRawEditor;

import java.util.HashMap;

/**
 * 编辑与转码上报：先 init，再填入预设、素材、特效和生成信息，最后 report 或 reportError
 */
public interface IEditorReportManager {

    void init(String sdk_version);

    void setVideoPreset(int width, int height, int video_bitrate, int audio_bitrate, int fps, int audio_simple_rate,
                        String video_mime, String audio_mime, int code_type);

    void setVideoPreset(VideoPreset videoPreset);

    void setVideoComposite(String url, long elapsed_time, int interval_block_count,
                           HashMap<Integer, Integer> video_block_count_one_seconds);

    void setVideoRaw(int width, int height, int orient, long duration, String url, int video_bitrate, int audio_bitrate,
                     int fps, int audio_sample_rate, String video_mime, String audio_mime);

    void setVideoRaw(VideoRaw videoRaw);

    void addImageRaw(int width, int height, int orient, String url);

    void addImageRaw(ImageRaw imageRaw);

    void addVideoRaw(int width, int height, int orient, long duration, String url, int video_bitrate, int audio_bitrate,
                     int fps, int audio_sample_rate, String video_mime, String audio_mime, double preset_speed,
                     int preset_orient, float crop_duration);

    void addVideoRaw(VideoRawEditor videoRawEditor);

    void setActions(String actionName, String actionDataJson);

    void setMusics(String path, float start);

    void setEditorVolume(float original, float music);

    void setEditorDisplayMode(int display_mode);

    void report();

    void reportError(int error_code, String error_reason);

    void release();
}
