/*
 * Records the properties of a raw captured video, including block statistics: a total count and a
 * map from a second index to a count. createJsonArray flattens these into one JSON object, turning
 * the map into a list of time/count objects, and wraps that object in a single-element array.
 * VideoRawEditor inherits these fields for its own serialization.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoRaw {

    /** 分辨率 */
    public String resolution;

    /** 视频码率 */
    public int video_bitrate;

    /** 音频码率 */
    public int audio_bitrate;

    /** 帧率 */
    public int fps;

    /** 采样率 */
    public int audio_sample_rate;

    /** 视频封装类型 */
    public String video_mine;

    /** 音频封装类型 */
    public String audio_mine;

    /** 视频时长 */
    public float duration;

    /** 摄像头方向 */
    public int orient;

    /** 总块大小都少*/
    public int interval_block_count;

    /** 地址 */
    public String url;
    /** 每一秒块大小 */
    public HashMap<Integer, Integer> video_block_count_one_seconds;

    public JSONArray createJsonArray() {
        JSONArray mainArray = new JSONArray();
        JSONObject mainObj = new JSONObject();
        try {
            // Numeric fields become strings. A null resolution, mime string or url leaves its key
            // out.
            mainObj.put(Keyword.RESOLUTION, resolution);
            mainObj.put(Keyword.VIDEO_BITRATE, String.valueOf(video_bitrate));
            mainObj.put(Keyword.AUDIO_BITRATE, String.valueOf(audio_bitrate));
            mainObj.put(Keyword.FPS, String.valueOf(fps));
            mainObj.put(Keyword.AUDIO_SAMPLE_RATE, String.valueOf(audio_sample_rate));
            mainObj.put(Keyword.VIDEO_MINE, video_mine);
            mainObj.put(Keyword.AUDIO_MINE, audio_mine);
            mainObj.put(Keyword.DURATION, String.valueOf(duration));
            mainObj.put(Keyword.ORIENT, String.valueOf(orient));
            mainObj.put(Keyword.URL, url);
            mainObj.put(Keyword.INTERVAL_BLOCK_COUNT, String.valueOf(interval_block_count));
            JSONArray arrayList = new JSONArray();
            // A null map produces an empty list, so the block key is always written.
            if (video_block_count_one_seconds != null) {
                // Entries follow HashMap iteration order, which is not guaranteed to follow the
                // second index, and both numbers stay integers. For example, {2=8, 1=10} gives two
                // objects, one per entry, with time and count taken straight from each key and
                // value.
                Iterator<Map.Entry<Integer, Integer>> it = video_block_count_one_seconds.entrySet().iterator();
                while (it.hasNext()) {
                    JSONObject obj_inner = new JSONObject();
                    Map.Entry<Integer, Integer> entry = it.next();
                    obj_inner.put(Keyword.TIME, entry.getKey());
                    obj_inner.put(Keyword.FRAME_COUNT, entry.getValue());
                    arrayList.put(obj_inner);
                }
            }
            mainObj.put(Keyword.BLOCK_COUNT_ONE_SECONDS, arrayList);
            mainArray.put(mainObj);
        } catch (Exception e) {
            // A failure prints the trace and returns an empty array, because mainObj is added
            // last.
            e.printStackTrace();
        }
        return mainArray;
    }

}
