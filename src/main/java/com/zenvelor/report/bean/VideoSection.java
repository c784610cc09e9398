/*
 * Describes one recorded section of a video: speed, camera side, address, duration, block counts,
 * composite timing and the actions taken before editing. createJsonObject turns these into one
 * JSON object. It derives a composite duration from the start and end times and parses each stored
 * action string into a nested JSON object.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoSection {
    /**
     * 变速速度
     */
    public float speed;
    /**
     * 拍摄时候方位
     */
    public int camera_side;
    /**
     * 地址
     */
    public String url;
    /**
     * 时长
     */
    public float duration;
    /**
     * 总块大小都少
     */
    public int interval_block_count;
    /**
     * 合成开始时间
     */
    public long composite_start_time;
    /**
     * 合成结束时间
     */
    public long composite_end_time;
    /**
     * 每一秒块大小
     */
    public HashMap<Integer, Integer> video_block_count_one_seconds;
    /**
     * 去编辑之前的动作
     */
    public List<String> actions;

    public JSONObject createJsonObject() {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put(Keyword.SPEED, String.valueOf(speed));
            mainObj.put(Keyword.CAMERA_SIDE, String.valueOf(camera_side));
            mainObj.put(Keyword.URL, url);
            // The time difference is divided by 1000 as a float, e.g. start 2000 and end 6500 give
            // 4.5. If start is after end, the value is negative.
            mainObj.put(Keyword.COMPOSITE_DURATION, String.valueOf((composite_end_time - composite_start_time) / 1000f));
            mainObj.put(Keyword.DURATION, String.valueOf(duration));
            mainObj.put(Keyword.INTERVAL_BLOCK_COUNT, String.valueOf(interval_block_count));

            JSONArray arrayList = new JSONArray();
            // A null map still writes an empty list, and entries follow HashMap order, so they are
            // not necessarily sorted by second.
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

            // Each action must be the text of a JSON object. One that fails to parse throws, and
            // the catch below prints the trace. The object is then returned without the actions
            // key, with every earlier key already in place.
            if (actions != null) {
                JSONArray arrays = new JSONArray();
                for (int i = 0; i < actions.size(); i++) {
                    JSONObject obj_inner = new JSONObject(actions.get(i));
                    arrays.put(obj_inner);
                }
                mainObj.put(Keyword.ACTIONS, arrays);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObj;
    }

}
