/*
 * Adds recording time bounds and the rotation of the recordable area to a video preset, and
 * carries them into both the log text and the JSON report.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoPresetRecord extends VideoPreset {

    /** 最小输入时长 */
    public long min_time;
    /** 最大输入时长 */
    public long max_time;
    /** 可录制区域 rotate */
    public int record_device_rotate;

    @Override
    public String toString() {
        // Appends a second brace block after the parent's text rather than merging the two blocks.
        return super.toString() +
                "VideoPresetRecord{" +
                "min_time='" + min_time + '\'' +
                ", max_time='" + max_time + '\'' +
                ", record_device_rotate='" + record_device_rotate + '\'' +
                '}';
    }

    @Override
    public JSONArray createJsonArray() {
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put(Keyword.RESOLUTION, resolution);
            obj.put(Keyword.RECORD_DEVICE_ROTATE, String.valueOf(record_device_rotate));
            obj.put(Keyword.MAX_TIME, String.valueOf(max_time));
            obj.put(Keyword.MIN_TIME, String.valueOf(min_time));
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
