/*
 * Extends the raw video record with editing choices (speed, preset orientation and crop duration)
 * and serializes everything as one bare JSON object rather than an array.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoRawEditor extends VideoRaw {

    /** 变速 */
    public double preset_speed;
    /** 画幅 */
    public int preset_orient;
    /** 裁剪时长 */
    public float crop_duration;

    /**
     * Repeats VideoRaw's keys by hand and adds the three editor keys, so changes to the base
     * layout must be mirrored here. The inherited createJsonArray still exists and omits the
     * editor fields. preset_speed is a double, e.g. 0.5 gives "0.5". On failure the partly filled
     * object is returned, whereas the array methods come back empty.
     */
    public JSONObject createJsonObject() {
        JSONObject mainObj = new JSONObject();
        try {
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
            mainObj.put(Keyword.PRESET_SPEED, String.valueOf(preset_speed));
            mainObj.put(Keyword.PRESET_ORIENT, String.valueOf(preset_orient));
            mainObj.put(Keyword.CROP_DURATION, String.valueOf(crop_duration));
            mainObj.put(Keyword.INTERVAL_BLOCK_COUNT, String.valueOf(interval_block_count));
            JSONArray arrayList = new JSONArray();
            // A null map still writes an empty list, and entries follow HashMap order.
            if (video_block_count_one_seconds != null) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObj;
    }
}
