package com.zenvelor.editor.wrapper.maker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 把图片贴纸写成时间线的文案层：每张图一个 image 资源，一个覆盖整条时间线的 LayoutAction，
 * 画面之上每张图是一个只在自己时间段显示的输入。
 */
public class SimpleMarkConfigMaker {

    public static JSONObject createNoAnim(List<NoAnimBaseConfig> configs) {
        try {
            JSONArray images = new JSONArray();
            JSONArray inputs = new JSONArray().put(new JSONObject().put("type", "default"));
            for (NoAnimBaseConfig config : configs) {
                images.put(new JSONObject().put("id", config.id).put("name", config.type).put("path", config.path));
                inputs.put(new JSONObject()
                        .put("type", "image")
                        .put("id", config.id)
                        .put("x", config.x)
                        .put("y", config.y)
                        .put("anchor_x", 0.5)
                        .put("anchor_y", 0.5)
                        .put("scale_width", config.scaleWidth)
                        .put("scale_height", config.scaleHeight)
                        .put("timeline", timeline(config.startTime, config.endTime)));
            }
            JSONObject action = new JSONObject()
                    .put("id", "text_layer")
                    .put("name", "LayoutAction")
                    .put("timeline", new JSONObject().put("base", "timeline").put("start_point", "0%").put("length", "100%"))
                    .put("inputs", inputs);
            return new JSONObject()
                    .put("resource", new JSONObject().put("image", images))
                    .put("actions", new JSONObject().put("video_actions", new JSONArray().put(action)));
        } catch (JSONException e) {
            return null;
        }
    }

    /** 从 start 起、到 end 为止（毫秒）；至少 1 毫秒。 */
    public static JSONObject timeline(long start, long end) throws JSONException {
        return new JSONObject()
                .put("base", "timeline")
                .put("start_point", String.valueOf(start))
                .put("length", String.valueOf(Math.max(1, end - start)));
    }
}
