package com.zenvelor.timeline;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONObject;

/**
 * An image entry of the timeline json; "type" is "lut" for a colour lookup table, else a plain image.
 */
public class ImageLocalResource extends LocalResource {
	public String type;

	public ImageLocalResource(JSONObject inputJson) {
		super(inputJson);
		type = JsonUtil.getParameterFromJson(inputJson, "type", "");
	}
}
