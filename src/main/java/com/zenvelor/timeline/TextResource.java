package com.zenvelor.timeline;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text entry of the timeline json: content drawn into a texture at a font size, colour and
 * maximum width (0 means the output's width).
 */
public class TextResource extends LocalResource {
	public String content;
	public int size;
	public int width;
	/** Defaults to all four channels at 255, as in TextElement. */
	public int[] argb = {255, 255, 255, 255};

	public TextResource(JSONObject inputJson) {
		super(inputJson);
		content = JsonUtil.getParameterFromJson(inputJson, "content", "");
		size = JsonUtil.getParameterFromJson(inputJson, "size", Integer.valueOf(10));
		width = JsonUtil.getParameterFromJson(inputJson, "width", Integer.valueOf(0));
		try {
			JSONArray argbJsonArray = inputJson.getJSONArray("argb");
			if (argbJsonArray.length() == 4) {
				for (int i = 0; i < argbJsonArray.length(); i++) {
					argb[i] = argbJsonArray.getInt(i);
				}
			}
		} catch (JSONException e) {
			argb = new int[]{255, 255, 255, 255};
		}
	}

	@Override
	public JSONObject getJsonClone() {
		JSONObject clone = super.getJsonClone();
		try {
			if (clone != null) {
				clone.put("content", content);
				clone.put("size", size);
				clone.put("width", width);
				JSONArray argbJsonArray = new JSONArray();
				for (int value : argb) {
					argbJsonArray.put(value);
				}
				clone.put("argb", argbJsonArray);
			}
		} catch (JSONException e) {
			return null;
		}
		return clone;
	}
}
