package com.zenvelor.editor.wrapper.gif;

import com.zenvelor.editor.wrapper.maker.SimpleMarkConfigMaker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 把动图贴纸写成时间线的动图层：每张动图一个 gif 资源和一个 GifMaskAction，动作只在贴纸的时间段里。
 * 没有贴纸时动作列表为空（清掉已有的动图层）。
 */
public class SimpleGifConfigMaker {

    public static JSONObject createGifNoAnim(List<GifViewConfig> configs) {
        try {
            JSONArray gifs = new JSONArray();
            JSONArray actions = new JSONArray();
            for (GifViewConfig config : configs) {
                gifs.put(new JSONObject().put("id", config.id).put("name", config.type).put("path", config.path));
                JSONObject input = new JSONObject()
                        .put("type", "gif")
                        .put("id", config.id)
                        .put("x", 0.5 + config.x)
                        .put("y", 0.5 + config.y)
                        .put("anchor_x", 0.5)
                        .put("anchor_y", 0.5)
                        .put("scale_width", config.scaleWidth)
                        .put("scale_height", config.scaleHeight)
                        .put("angle", config.angle);
                actions.put(new JSONObject()
                        .put("id", "gifmark_" + config.id)
                        .put("name", "GifMaskAction")
                        .put("timeline", SimpleMarkConfigMaker.timeline(config.startTime, config.endTime))
                        .put("inputs", new JSONArray().put(input)));
            }
            return new JSONObject()
                    .put("resource", new JSONObject().put("gif", gifs))
                    .put("actions", new JSONObject().put("video_actions", actions));
        } catch (JSONException e) {
            return null;
        }
    }
}
