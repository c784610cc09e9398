/*
 * Describes the target encoding settings for a video. It exposes them as quoted log text through
 * toString and as a single-object JSON array for reports. VideoPresetRecord extends it with
 * recording limits and repeats the same JSON keys.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoPreset {

    /** 视频分辨率 */
    public String resolution;
    /** 音频码率 */
    public int audio_bitrate;
    /** 视频码率 */
    public int video_bitrate;
    /** 帧率 */
    public int fps;
    /** 采样率 */
    public int audio_simple_rate;
    /** 视频封装类型 */
    public String video_mime;
    /** 音频封装类型 */
    public String audio_mime;
    /** 编码类型 */
    public int code_type;

    @Override
    public String toString() {
        // Labels the two mime fields as video_mine and audio_mine, and quotes every value except
        // code_type.
        return
                "VideoPreset{" +
                        "resolution='" + resolution + '\'' +
                        ", video_bitrate='" + video_bitrate + '\'' +
                        ", audio_bitrate='" + audio_bitrate + '\'' +
                        ", fps='" + fps + '\'' +
                        ", audio_simple_rate='" + audio_simple_rate + '\'' +
                        ", video_mine='" + video_mime + '\'' +
                        ", audio_mine='" + audio_mime + '\'' +
                        ", code_type=" + code_type +
                        '}';
    }

    /**
     * The mime strings go in as given and are dropped when null. All ints become strings, and
     * code_type is written under the CODEC_TYPE key. If any put fails, the array comes back empty
     * because obj is appended last.
     */
    public JSONArray createJsonArray() {
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put(Keyword.RESOLUTION, resolution);
            obj.put(Keyword.AUDIO_MINE, audio_mime);
            obj.put(Keyword.VIDEO_MINE, video_mime);
            obj.put(Keyword.AUDIO_BITRATE, String.valueOf(audio_bitrate));
            obj.put(Keyword.VIDEO_BITRATE, String.valueOf(video_bitrate));
            obj.put(Keyword.FPS, String.valueOf(fps));
            obj.put(Keyword.AUDIO_SAMPLE_RATE, String.valueOf(audio_simple_rate));
            obj.put(Keyword.CODEC_TYPE, String.valueOf(code_type));
            array.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }
}
