/*
 * Builds JSON descriptions of a LUT filter effect, either assembled in memory around one image
 * path or parsed from a file in the app's assets. getLutJsonBitmap rejects a null path and then
 * delegates to creatLutJsonBitmap. generateJson opens the named asset, reads it to text through
 * inputStream2String, and parses it. No state is kept between calls.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.filter.register;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterJsonBuilderManager {
    /**
     * Returns null only for a null path; otherwise it always returns an object, even if building
     * it failed partway.
     */
    public JSONObject getLutJsonBitmap(String path) {
        if (path == null) {
            return null;
        }
        return creatLutJsonBitmap(path);
    }

    /**
     * 创建 lut json
     */
    private JSONObject creatLutJsonBitmap(String path) {
        JSONObject json = new JSONObject();
        JSONObject resource = new JSONObject();
        JSONObject timeline = new JSONObject();
        JSONObject actions = new JSONObject();

        JSONArray inputs = new JSONArray();
        JSONArray image = new JSONArray();
        JSONArray video_actions = new JSONArray();

        // A JSONException is only printed, so whatever was filled in before it is still returned.
        try {
            JSONObject node = new JSONObject();

            node.put("id", "1");
            node.put("name", "sweety");
            node.put("path", path);
            node.put("type", "lut");
            image.put(node);
//resource
            resource.put("image", image);

//timeline
            timeline.put("type", "momentary");

//actions
            JSONObject videoActionNode = new JSONObject();
            videoActionNode.put("id", "1");
            videoActionNode.put("name", "Lut3DAction");

            JSONObject inputsNode = new JSONObject();
            inputsNode.put("type", "image");
            // This id is the same "1" given to the image node under resource, so the action's
            // input and the LUT image share an id.
            inputsNode.put("id", "1");
            inputs.put(inputsNode);
            videoActionNode.put("inputs", inputs);

//timeline
            JSONObject actionTimeLine = new JSONObject();
            actionTimeLine.put("base", "timeline");
            actionTimeLine.put("from_end", false);
            // Starting at 0% with length 100% makes the action cover the whole timeline.
            actionTimeLine.put("start_point", "0%");
            actionTimeLine.put("length", "100%");
            videoActionNode.put("timeline", actionTimeLine);
            video_actions.put(videoActionNode);
            actions.put("video_actions", video_actions);

            json.put("json_version", "2.2.0.0");
            json.put("resource", resource);
            json.put("timeline", timeline);
            json.put("actions", actions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns null if the asset cannot be opened or read, or its text is not a JSON object; the
     * stream is closed in finally in every case.
     */
    public JSONObject generateJson(Context context, String name) {
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            String jsonStr = inputStream2String(is);
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private String inputStream2String(InputStream is){
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder builder = new StringBuilder();
        try {
            // readLine drops line terminators, so lines are joined directly: "{" and "}" become
            // "{}".
            for (String line; (line = reader.readLine()) != null;) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}
