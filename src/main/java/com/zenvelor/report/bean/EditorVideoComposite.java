/*
 * Extends the composite video report with block counts: a total and a per-second map. The map is
 * emitted as a list of time/count objects inside the same single-object JSON array the parent
 * produces. The constructor copies the parent fields from an existing VideoComposite, so a caller
 * builds that record first and then sets the two block fields.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditorVideoComposite extends VideoComposite {

    /** 总块大小都少*/
    public int interval_block_count;
    /** 每一秒块大小 */
    public HashMap<Integer, Integer> video_block_count_one_seconds;

    /**
     * Copies every VideoComposite field. interval_block_count stays 0 and the map stays null until
     * set. A null argument yields an object with all defaults.
     */
    public EditorVideoComposite(VideoComposite object) {
        if (object == null) return;
        this.resolution=object.resolution;
        this.audio_bitrate=object.audio_bitrate;
        this.audio_mine=object.audio_mine;
        this.audio_simple_rate=object.audio_simple_rate;
        this.duration=object.duration;
        this.elapsed_time=object.elapsed_time;
        this.fps=object.fps;
        this.orient=object.orient;
        this.url=object.url;
        this.video_bitrate=object.video_bitrate;
        this.video_mine=object.video_mine;
    }

    @Override
    public JSONArray createJsonArray() {
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            // Numbers are sent as text, e.g. fps 30 becomes "30". audio_mine goes through
            // String.valueOf, so a null one becomes the text "null", while a null video_mine or
            // url is dropped.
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
            obj.put(Keyword.INTERVAL_BLOCK_COUNT, String.valueOf(interval_block_count));
            JSONArray arrayList = new JSONArray();
            // A null map still writes an empty list under the block key.
            if (video_block_count_one_seconds != null) {
                // HashMap order is unspecified, so entries need not come out sorted by second.
                // Time and count stay integers: {0=12, 1=15} gives one object with time 0 and
                // count 12, and another with time 1 and count 15.
                Iterator<Map.Entry<Integer, Integer>> it = video_block_count_one_seconds.entrySet().iterator();
                while (it.hasNext()) {
                    JSONObject obj_inner = new JSONObject();
                    Map.Entry<Integer, Integer> entry = it.next();
                    obj_inner.put(Keyword.TIME, entry.getKey());
                    obj_inner.put(Keyword.FRAME_COUNT, entry.getValue());
                    arrayList.put(obj_inner);
                }
            }
            obj.put(Keyword.BLOCK_COUNT_ONE_SECONDS, arrayList);
            array.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

}
