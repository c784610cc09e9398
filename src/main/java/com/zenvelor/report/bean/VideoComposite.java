/*
 * Holds the properties of a composited video output (codecs, rates, duration, elapsed time,
 * orientation and address) and serializes them as a JSON array holding a single object.
 * EditorVideoComposite copies these fields and repeats this layout with block counts added.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoComposite {

    /**
     * 音频码率
     */
    public int audio_bitrate;
    /**
     * 音频封装格式
     */
    public String audio_mine;
    /**
     * 音频采样率
     */
    public int audio_simple_rate;
    /**
     * 时长
     */
    public float duration;
    /**
     * 耗时
     */
    public float elapsed_time;
    /**
     * 帧率
     */
    public int fps;
    /**
     * 拍摄时候方向
     */
    public int orient;
    /**
     * 地址
     */
    public String url;
    /**
     * 视频码率
     */
    public int video_bitrate;
    /**
     * 封装类型
     */
    public String video_mine;
    /**
     * 分辨率
     */
    public String resolution;

    /**
     * Numeric fields are sent as strings, and floats keep Java's float text, e.g. duration 12.5f
     * gives "12.5". A null video_mine, resolution or url leaves its key out, while a null
     * audio_mine becomes "null". On failure the array is empty, since obj is added last.
     */
    public JSONArray createJsonArray() {
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put(Keyword.ORIENT, String.valueOf(orient));
            obj.put(Keyword.VIDEO_MINE, video_mine);
            obj.put(Keyword.ELAPSED_TIME, String.valueOf(elapsed_time));
            obj.put(Keyword.FPS, String.valueOf(fps));
            obj.put(Keyword.AUDIO_BITRATE, String.valueOf(audio_bitrate));
            obj.put(Keyword.AUDIO_MINE, String.valueOf(audio_mine));
            obj.put(Keyword.RESOLUTION, resolution);
            obj.put(Keyword.VIDEO_BITRATE, String.valueOf(video_bitrate));
            obj.put(Keyword.AUDIO_SAMPLE_RATE, String.valueOf(audio_simple_rate));
            obj.put(Keyword.DURATION, String.valueOf(duration));
            obj.put(Keyword.URL, url);
            array.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

}
