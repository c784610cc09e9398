package com.zenvelor.editor.wrapper.music;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把一段音乐写成时间线可插入的配置：一个 audio 资源和一个 music 舞台（id 与资源同名），
 * start_point 为音乐内的起点，timeline 为它在时间线上的位置。
 */
public class SimpleMusicCutConfigMaker {

    public static JSONObject creatMusicCutJson(MusicCutConfig config) {
        try {
            JSONObject audio = new JSONObject().put("id", config.id).put("name", config.name).put("path", config.path);
            long start = config.getTimelineStartTime();
            long end = config.getTimelineEndTime();
            JSONObject timeline = new JSONObject().put("base", "timeline").put("start_point", String.valueOf(start))
                    .put("length", end > start ? String.valueOf(end - start) : "100%");
            JSONObject music = new JSONObject()
                    .put("id", config.id)
                    .put("resource_id", config.id)
                    .put("start_point", String.valueOf(config.cutStartAt))
                    .put("timeline", timeline);
            return new JSONObject()
                    .put("resource", new JSONObject().put("audio", new JSONArray().put(audio)))
                    .put("timeline", new JSONObject().put("stages", new JSONArray()).put("music", new JSONArray().put(music)))
                    .put("actions", new JSONObject().put("video_actions", new JSONArray()));
        } catch (JSONException e) {
            return null;
        }
    }
}
